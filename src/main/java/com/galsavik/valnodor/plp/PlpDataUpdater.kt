/*
 * Reads the first element of the slug, brand and q arrays from a JSON object and pushes it into
 * the listing screen's slug state, the view model and the navigation bean. Each key is optional,
 * and an absent or empty array leaves its targets unchanged.
 */
package com.galsavik.valnodor.plp

import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import org.json.JSONObject
import androidx.compose.runtime.MutableState

// Copies the slug, brand and search query extras from data into the screen state.
class PlpDataUpdater(
    private val data: JSONObject,
    private val model: MainViewModel,
    private val slugState: MutableState<String>,
    private val navigationBean: NavigationBean
) {
    operator fun invoke() {
        // An empty object resets the view model's slug to an empty string and clears any loaded
        // items; the lookups below then find no arrays.
        if (data == null || data.length() == 0) {
            model.plpSlug.value = ""
            model.itemsList?.clear()
        }
        data.optJSONArray("slug")?.let {
            if (it.length() > 0) {
                PLPScreenComposable.setPlpSlug(slugState, it.getString(0))
                RtssLog.logDebugTagged("plpData extra", it.getString(0))
                model.plpSlug.value = it.getString(0)
            }
        }
        // Runs after the slug block, so when both arrays are non-empty the brand value is what the
        // state and the view model end up holding.
        data.optJSONArray("brand")?.let {
            if (it.length() > 0) {
                PLPScreenComposable.setPlpSlug(slugState, it.getString(0))
                RtssLog.logDebugTagged("plpData extra", it.getString(0))
                model.plpSlug.value = it.getString(0)
            }
        }
        // The query only sets the navigation bean's id and never touches the slug.
        data.optJSONArray("q")?.let {
            if (it.length() > 0) {
                navigationBean.id = it.getString(0);
                RtssLog.logDebugTagged("plpData extra", it.getString(0))
            }

        }
    }
}
