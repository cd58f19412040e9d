/*
 * String callback passing text to setLocality with its state only when it has at most 50
 * characters; a 51-character input is dropped.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class MaxFiftyCharSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyFiftyCharText(p1)

    fun applyFiftyCharText(text: String) {
                if (text.length <= 50) {
                    setLocality(state, text)
                }
            }
}
