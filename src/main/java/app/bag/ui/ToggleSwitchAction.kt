package app.bag.ui

import androidx.compose.runtime.MutableState
import p1.t1_2

private class ToggleSwitchAction(val newCount:Int,val toggleState: MutableState<Boolean>,val counter: t1_2):()->Unit{
    override fun invoke() {
        // Flips the toggle first, then stores newCount on counter.
        ToggleStateHelper.setToggled(toggleState,!ToggleStateHelper.isToggled(toggleState))
        ToggleStateHelper.setCount(counter,newCount)
    }
}
