/*
 * Sets the selected state to this tab's label and then collapses the expanded state, each time it
 * is invoked as a () -> Unit callback.
 */
package pdp.composables

import androidx.compose.runtime.MutableState

internal class BottomTabSelectLambda(
    private val selected: MutableState<String>,
    private val label: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        select()
    }

    fun select() {
        selected.value = label
        expanded.value = false
    }
}
