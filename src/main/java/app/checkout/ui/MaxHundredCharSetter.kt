package app.checkout.ui

import androidx.compose.runtime.MutableState

class MaxHundredCharSetter(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) = applyHundredCharText(p1)

    fun applyHundredCharText(it: String) {
                // Text over 100 characters is rejected whole rather than truncated to fit.
                if (it.length <= 100) {
                    setLandmark(state, it)
                }
            }
}
