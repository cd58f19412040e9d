package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.utils.RtssLog

class DigitsOnlySixSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyDigitsOnly(p1)

    fun applyDigitsOnly(it: String) {
                // Truncates before filtering: "12a3456" keeps "12a345", then becomes "12345", only
                // five digits.
                state.value = it.take(6).filter { it.isDigit() }
                RtssLog.log("onValueChange -> ${state.value}")
            }
}
