/*
 * String callback forwarding text to setPhoneValue with its state only when it has at most 10
 * characters; longer input is discarded, not truncated.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class MobileNumberUpdater(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyMobileNumber(p1)

    fun applyMobileNumber(text: String) {
                if (text.length <= 10) {
                    setPhoneValue(state, text)
                }
            }
}
