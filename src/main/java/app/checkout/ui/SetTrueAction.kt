/*
 * Each call sets the held Compose flag to true.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
