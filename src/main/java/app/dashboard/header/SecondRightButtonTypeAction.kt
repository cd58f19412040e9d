/*
 * Click action that passes the second right bar button's buttonType, or an empty string when that
 * type is null, to onClick without debouncing.
 */
package app.dashboard.header

import com.galsavik.valnodor.model.headerModels.ValnodorHeader

class SecondRightButtonTypeAction(
    private val onClick: (String) -> Unit,
    private val header: ValnodorHeader,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(
            header.rightBarButtonSecond!![0].buttonType ?: "",
        )
    }
}
