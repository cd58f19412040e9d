/*
 * An Int callback that ignores its argument and sets the flag true.
 */
package pdp.composables

import androidx.compose.runtime.MutableState

internal class SetFlagTrue(private val f: MutableState<Boolean>) : (Int) -> Unit {
    override fun invoke(x: Int) {
        f.value = true
    }
}
