/*
 * Click action that hands the nullable text to setPincode, then reports it to onTextChange.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class TextCallbackAction(
    private val text: String?,
    private val onTextChange: (String) -> Unit,
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
                setPincode(state, text)
                // Null text is reported as an empty string, since onTextChange takes a non-null
                // String.
                onTextChange(text ?: "")
            }
}
