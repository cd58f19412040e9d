/*
 * On each call, flips a boolean state and then writes a fixed new count into an int state.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

private class ToggleSwitchAction(val newCount:Int,val toggleState: MutableState<Boolean>,val counter: MutableIntState):()->Unit{
    override fun invoke() {
        toggleState.value = !toggleState.value
        counter.intValue = newCount
    }
}
