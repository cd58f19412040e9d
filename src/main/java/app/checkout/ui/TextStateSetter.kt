/*
 * String callback that passes every text, unfiltered, to setAddressType along with its state.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class TextStateSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyText(p1)

    fun applyText(text: String) {
                setAddressType(state, text)
            }
}
