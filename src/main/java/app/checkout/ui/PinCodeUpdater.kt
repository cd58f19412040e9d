/*
 * String callback forwarding text to setStreet with its state only when it has at most 10
 * characters; longer input is ignored.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class PinCodeUpdater(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyPinCode(p1)

    fun applyPinCode(text: String) {
                if (text.length <= 10) {
                    setStreet(state, text)
                }
            }
}
