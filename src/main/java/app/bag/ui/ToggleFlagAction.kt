/*
 * Each invoke reads the current value and writes its negation back.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

/** Flips a boolean MutableState. */
internal class ToggleFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { flag.value = !flag.value }
}
