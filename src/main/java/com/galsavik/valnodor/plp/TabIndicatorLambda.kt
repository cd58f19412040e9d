/*
 * Draws the selected-tab underline for a tab row. It reads the current index through
 * StickyHeaderContent.getStickyIndex and, when that index falls within tabPositions, places a
 * fixed-color indicator at that tab's offset.
 */
package com.galsavik.valnodor.plp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.TabPosition

internal class TabIndicatorLambda(
    private val stickyIndex: MutableIntState
) {

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // A negative or out-of-range index draws nothing instead of failing the list lookup; for
        // example, index 3 with three tabs shows no indicator.
        if (tabPositions.size > StickyHeaderContent.getStickyIndex(stickyIndex) && StickyHeaderContent.getStickyIndex(stickyIndex) >= 0) {
            TabRowDefaults.Indicator(
                with(TabRowDefaults) {
                    Modifier.tabIndicatorOffset(tabPositions[StickyHeaderContent.getStickyIndex(stickyIndex)])
                }.fillMaxWidth(),
                color = Color(0xFFDD0031)
            )
        }
    }
}
