/*
 * Boolean callback that hands every value, unchanged, to setSaveAddress together with its state.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = setFlag(p1)

    fun setFlag(value: Boolean) {
        setSaveAddress(state, value)
    }
}
