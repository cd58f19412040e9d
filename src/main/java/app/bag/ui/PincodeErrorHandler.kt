/*
 * Replaces the given String state's value with the received error text.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

class PincodeErrorHandler(
    private val pincodeState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(err: String) {
        pincodeState.value = err
    }
}
