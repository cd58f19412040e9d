/*
 * Clears the error state and sets both the cart-updating flag and the given flag to false. It
 * writes the values directly rather than through setFlag.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

class ResetBagStateAction(
    private val errorState: MutableState<Any?>,
    private val isUpdatingCart: MutableState<Any?>,
    private val flag: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        errorState.value = null
        isUpdatingCart.value = false
        flag.value = false
    }
}
