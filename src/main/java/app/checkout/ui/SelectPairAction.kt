/*
 * Passes the pair's second value to onSelect, then collapses the dropdown by clearing expanded.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

internal class SelectPairAction(
    private val onSelect: (Any?) -> Unit,
    private val pair: Pair<*, *>,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onSelect(pair.second)
        expanded.value = false
    }
}
