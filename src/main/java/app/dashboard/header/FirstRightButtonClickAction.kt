/*
 * Click action that, through ViewUtils.debounce, passes the first right bar button's buttonType to
 * onClick, or an empty string when that type is null.
 */
package app.dashboard.header

import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.utils.ViewUtils

class FirstRightButtonClickAction(
    private val onClick: (String) -> Unit,
    private val header: ValnodorHeader,
) : () -> Unit {
    override fun invoke() {
        ViewUtils.debounce {
            onClick.invoke(
                header.rightBarButtonFirst!![0].buttonType ?: "",
            )
        }
    }
}
