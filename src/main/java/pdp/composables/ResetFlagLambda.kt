/*
 * Sets the held MutableState flag to false each time it is invoked, whatever its earlier value.
 */
package pdp.composables

import androidx.compose.runtime.MutableState

internal class ResetFlagLambda(private val flag: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        reset()
    }

    fun reset() {
        flag.value = false
    }
}
