package app.checkout.ui

import androidx.compose.runtime.MutableState

class MobileNumberUpdater(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyMobileNumber(p1)

    fun applyMobileNumber(it: String) {
                // Input over 10 characters is ignored; non-digits are not filtered here.
                if (it.length <= 10) {
                    setPhoneValue(state, it)
                }
            }
}
