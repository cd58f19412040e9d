/*
 * Represents home screen state: Loading with no data, or Success and DYUpdated, each carrying a
 * list of page sections.
 */
package com.galsavik.valnodor.homeDashboard.state

import androidx.annotation.Keep
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import java.util.ArrayList

@Keep
sealed class HomeUIState {
    object Loading : HomeUIState()
    data class Success(val data: ArrayList<Sections>) : HomeUIState()
    data class DYUpdated(val data: ArrayList<Sections>) : HomeUIState()
}
