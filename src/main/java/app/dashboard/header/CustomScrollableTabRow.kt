/*
 * Measures and places a horizontally scrollable row of tabs, padded at both ends, then draws a
 * divider along its bottom and an indicator layer over it. Tabs are subcomposed first to find the
 * shared row height and each tab's width, and the left offset and width of every placed tab go
 * into tabPositions. The divider and indicator are subcomposed inside the placement block because
 * they need the final width and those positions. The remembered PdpSpecsComposable shares the
 * scroll state and coroutine scope and is called last with the same positions.
 */
package app.dashboard.header

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Despite the name, this is used only as each tab's minimum width; the row height comes from the
 * tabs' intrinsic heights.
 */
val tabHeight = 60.dp
/**
 * Default tabPadding, added once before the first tab and once after the last.
 */
private val scrollableTabPadding = 52.dp
val indicatorAnimationSpec =
    tween<Float>(durationMillis = 250, easing = FastOutSlowInEasing)

@Composable
fun CustomScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = PdpRatingComposable.b(),
    contentColor: Color = PdpRatingComposable.c(),
    tabPadding: Dp = scrollableTabPadding,
    indicator: @Composable (tabPositions: List<PdpInfoComposable>) -> Unit = @Composable { tabPositions ->
        PdpRatingComposable.a(
            modifier = with(PdpRatingComposable) { Modifier.d(tabPositions[selectedTabIndex]) },
        )
    },
    divider: @Composable () -> Unit = CustomScrollableTabRowComposableSingletons.tabRowLambda1,
    tabs: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on both values, so the helper is rebuilt only when the scroll state or the scope
        // changes.
        val pdpSpecs = remember(scrollState, coroutineScope) {
            PdpSpecsComposable(scrollState, coroutineScope)
        }

        SubcomposeLayout(
            Modifier.fillMaxWidth().wrapContentSize(Alignment.CenterStart).horizontalScroll(scrollState).selectableGroup().clipToBounds(),
        ) measure@{ constraints ->
            val tabHeightPx = tabHeight.roundToPx()
            val tabPaddingPx = tabPadding.roundToPx()

            val tabMeasurables = subcompose(TabKind.Tabs, tabs)
            // Row height is the largest maxIntrinsicHeight over all tabs. With no tabs it stays 0.
            val tabRowHeight = tabMeasurables.fold(0) { acc, currentMeasurable ->
                max(acc, currentMeasurable.maxIntrinsicHeight(Int.MAX_VALUE))
            }
            // Height is pinned to tabRowHeight, and max width is inherited, which is unbounded
            // under horizontalScroll, so each tab takes its preferred width but at least
            // tabHeightPx.
            val edgeTabRowConstraints = constraints.copy(
                minWidth = tabHeightPx,
                minHeight = tabRowHeight,
                maxHeight = tabRowHeight,
            )
            val tabPlaceables = tabMeasurables.map { it.measure(edgeTabRowConstraints) }

            // Padding is counted on both sides. For example, padding 10 with tabs whose width is 100
            // and 120 gives 20 + 220 = 240.
            val layoutWidth = tabPlaceables.fold(tabPaddingPx * 2) { acc, currentPlaceable ->
                acc + currentPlaceable.width
            }
            layout(
                width = layoutWidth,
                height = tabRowHeight,
            ) {
                // Tabs sit side by side starting at the left padding: padding 10 with widths 100
                // and 120 puts them at 10 and 110.
                var left = tabPaddingPx
                val tabPositions = mutableListOf<PdpInfoComposable>()
                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    tabPositions += PdpInfoComposable(left.toDp(), it.width.toDp())
                    left += it.width
                }

                // Measured at exactly the layout width and placed so its bottom edge meets the
                // row's bottom.
                subcompose(TabKind.Divider, divider)
                    .map { it.measure(constraints.copy(minWidth = layoutWidth, maxWidth = layoutWidth, minHeight = 0)) }
                    .forEach {
                        val y = tabRowHeight - it.height
                        it.placeRelative(0, y)
                    }

                // Gets the whole row's size at the origin, so it covers the tabs, and tabPositions
                // is complete here because the tabs were placed first.
                subcompose(TabKind.Indicator) { indicator(tabPositions) }
                    .map { it.measure(Constraints.fixed(layoutWidth, tabRowHeight)) }
                    .forEach { it.placeRelative(0, 0) }

                // Runs after the divider and indicator are placed, with the same padding and
                // positions the indicator received.
                pdpSpecs.c(this@measure, tabPaddingPx, tabPositions, selectedTabIndex)
            }
        }
    }
}
