/*
 * String callback forwarding text to setLandmark with its state only up to 100 characters: 100
 * passes, 101 is ignored.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class MaxHundredCharSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyHundredCharText(p1)

    fun applyHundredCharText(text: String) {
                if (text.length <= 100) {
                    setLandmark(state, text)
                }
            }
}
