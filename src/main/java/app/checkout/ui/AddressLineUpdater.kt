/*
 * String callback that passes text to setEmail with its state only when it has at most 50
 * characters; longer text is ignored.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class AddressLineUpdater(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyAddressLine(p1)

    fun applyAddressLine(text: String) {
                if (text.length <= 50) {
                    setEmail(state, text)
                }
            }
}
