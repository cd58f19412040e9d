package app.dashboard.header

import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.m_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import c2.c_2
import g2.e_2
import kotlin.math.max
import m1.r2_2
import n0.h0_2
import n0.k_2
import u3.b_2
import u3.i_2
import y0.a_2
import z2.i1_2

val tabHeight = i_2.l(60)
private val scrollableTabPadding = i_2.l(52)
val indicatorAnimationSpec =
    k_2.l<Float>(durationMillis = 250, easing = h0_2.c())

/**
 * With the default indicator, selectedTabIndex must index an existing tab, because
 * tabPositions[selectedTabIndex] throws when it is out of range.
 */
@Composable
fun CustomScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = PdpRatingComposable.b(),
    contentColor: Color = PdpRatingComposable.c(),
    tabPadding: i_2 = scrollableTabPadding,
    indicator: @Composable (tabPositions: List<PdpInfoComposable>) -> Unit = @Composable { tabPositions ->
        PdpRatingComposable.a(
            modifier = with(PdpRatingComposable) { Modifier.d(tabPositions[selectedTabIndex]) },
        )
    },
    divider: @Composable () -> Unit = CustomScrollableTabRowComposableSingletons.tabRowLambda1,
    tabs: @Composable () -> Unit,
) {
    r2_2.a(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
    ) {
        val scrollState = m_2.c()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on scrollState and coroutineScope, so PdpSpecsComposable is rebuilt only when
        // either changes.
        val pdpSpecs = remember(scrollState, coroutineScope) {
            PdpSpecsComposable(scrollState, coroutineScope)
        }

        i1_2.a(
            e_2.b(a_2.a(m_2.b(q_2.C(q_2.h(Modifier), c_2.a.h()), scrollState))),
        ) measure@{ constraints ->
            val tabHeightPx = l0(tabHeight)
            val tabPaddingPx = l0(tabPadding)

            val tabMeasurables = L(TabKind.Tabs, tabs)
            // Row height is the largest t(Int.MAX_VALUE) over all tabs. With no tabs it stays 0.
            val tabRowHeight = tabMeasurables.fold(0) { acc, currentMeasurable ->
                max(acc, currentMeasurable.t(Int.MAX_VALUE))
            }
            // minHeight and maxHeight are both tabRowHeight, so every tab gets the same height.
            val edgeTabRowConstraints = constraints.d(
                minWidth = tabHeightPx,
                minHeight = tabRowHeight,
                maxHeight = tabRowHeight,
            )
            val tabPlaceables = tabMeasurables.map { it.q0(edgeTabRowConstraints) }

            // Padding is counted on both sides. For example, padding 10 with tabs whose M0 is 100
            // and 120 gives 20 + 220 = 240.
            val layoutWidth = tabPlaceables.fold(tabPaddingPx * 2) { acc, currentPlaceable ->
                acc + currentPlaceable.M0()
            }
            b(
                width = layoutWidth,
                height = tabRowHeight,
            ) {
                // tabPositions is filled in placement order, so entry i belongs to tab i.
                var left = tabPaddingPx
                val tabPositions = mutableListOf<PdpInfoComposable>()
                tabPlaceables.forEach {
                    it.l(left, 0)
                    tabPositions += PdpInfoComposable(D(left), D(it.M0()))
                    left += it.M0()
                }

                L(TabKind.Divider, divider)
                    .map { it.q0(constraints.d(minWidth = layoutWidth, maxWidth = layoutWidth, minHeight = 0)) }
                    .forEach {
                        // Places the divider so that its bottom edge meets tabRowHeight.
                        val y = tabRowHeight - it.H0()
                        it.l(0, y)
                    }

                // Runs after tabPositions is complete, because the indicator reads it.
                L(TabKind.Indicator) { indicator(tabPositions) }
                    .map { it.q0(b_2.b.c(layoutWidth, tabRowHeight)) }
                    .forEach { it.l(0, 0) }

                pdpSpecs.c(this@measure, tabPaddingPx, tabPositions, selectedTabIndex)
            }
        }
    }
}
