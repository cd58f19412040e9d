package app.checkout.ui

import androidx.compose.runtime.MutableState

class AddressLineUpdater(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyAddressLine(p1)

    fun applyAddressLine(it: String) {
                // Over 50 characters the edit is ignored and the state is kept.
                if (it.length <= 50) {
                    setEmail(state, it)
                }
            }
}
