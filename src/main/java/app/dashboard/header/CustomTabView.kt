/*
 * Draws a Material3 tab row bound to a PagerState, so tabs and pages stay in step both ways.
 * Swiping the pager moves the selection and indicator, and tapping a tab animates the pager to its
 * page.
 */
package app.dashboard.header

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import ui.components.text.CustomTextView

/**
 * One tab per title over the pager: the pager's page is the selected tab, and a tap scrolls the
 * pager to that tab's page.
 */
@Composable
fun customTabView(pagerState: PagerState, list: List<String>) {
    // Tab taps run outside composition, so the scroll animation needs a scope tied to this
    // composable, which is cancelled when it leaves the screen.
    val scope = rememberCoroutineScope()
    // The indicator looks up tabPositions at the pager's current page, so list must hold at least
    // as many titles as the pager has pages.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = Color.White,
        contentColor = Color.Black,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]), color = Color.Black)
        }
    ) {
        // A title's list index is the page it selects and scrolls to. The selected title is drawn
        // in Medium weight, the others in Normal.
        list.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = {
                    CustomTextView(
                        text = title,
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = if (pagerState.currentPage == index) FontWeight.Medium else FontWeight.Normal
                    )
                }
            )
        }
    }
}
