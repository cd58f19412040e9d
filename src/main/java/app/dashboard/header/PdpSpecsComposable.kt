/*
 * Keeps the last selected index and, only when it changes, computes a scroll target that centres
 * that tab and animates the ScrollState there.
 */
package app.dashboard.header

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls CustomScrollableTabRow so that a newly selected tab comes to the middle. */
class PdpSpecsComposable(private val scrollState: ScrollState, private val coroutineScope: CoroutineScope) {
    private var selectedTab: Int? = null

    fun c(density: Density, edgeOffset: Int, tabPositions: List<PdpInfoComposable>, selectedTab: Int) {
        // A repeated selection returns at once, so recompositions do not restart the scroll. The
        // new index is stored even when it has no tab.
        if (this.selectedTab == selectedTab) return
        this.selectedTab = selectedTab
        // Any index without a tab, including every index on an empty list, stops here, so last()
        // below always has an element.
        val tab = tabPositions.getOrNull(selectedTab) ?: return
        val last = tabPositions.last()
        val target = with(density) {
            val totalWidth = (last.left + last.width).roundToPx() + edgeOffset
            // At density 1: a last tab at 300dp with width 100, edgeOffset 16 and maxValue 216
            // give a total of 416 and a visible width of 200. A tab at 250 with width 80 then
            // targets 250+40-100 = 190.
            val visibleWidth = totalWidth - scrollState.maxValue
            (tab.left.roundToPx() + tab.width.roundToPx() / 2 - visibleWidth / 2).coerceIn(0, scrollState.maxValue)
        }
        coroutineScope.launch { scrollState.animateScrollTo(target, indicatorAnimationSpec) }
    }
}
