/*
 * String callback that keeps only the digits of the input, caps them at six, stores the result and
 * logs it.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.utils.RtssLog

class DigitsOnlySixSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyDigitsOnly(p1)

    fun applyDigitsOnly(text: String) {
                // Filters before truncating: "12a3456" becomes "123456", then keeps "123456", all
                // six digits.
                state.value = text.filter { it.isDigit() }.take(6)
                // The log runs after the assignment, so it records the filtered value rather than
                // the raw input.
                RtssLog.log("onValueChange -> ${state.value}")
            }
}
