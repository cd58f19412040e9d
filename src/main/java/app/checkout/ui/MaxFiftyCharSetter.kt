package app.checkout.ui

import androidx.compose.runtime.MutableState

class MaxFiftyCharSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyFiftyCharText(p1)

    fun applyFiftyCharText(it: String) {
                // Text over 50 characters is rejected whole; state keeps its value.
                if (it.length <= 50) {
                    setLocality(state, it)
                }
            }
}
