package com.galsavik.valnodor.homeDashboard.state

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
sealed class HomeUIState {
    object Loading : HomeUIState()
    /**
     * Holds the decoded Sections list that fetchBeautyDeals emits after a successful fetch.
     */
    data class Success(val data: ArrayList<*>) : HomeUIState()
    data class DYUpdated(val data: ArrayList<*>) : HomeUIState()
}
