package com.galsavik.valnodor.plp

import androidx.compose.runtime.MutableIntState

/** The selected tab of the listing's category tabs. */
object StickyHeaderContent {
    fun getStickyIndex(state: MutableIntState): Int = state.intValue

    fun setStickyIndex(state: MutableIntState, index: Int) {
        state.intValue = index
    }
}
