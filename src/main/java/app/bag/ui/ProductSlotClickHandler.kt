/*
 * Opens the product page for a tapped recommendation slot. Only actions whose page type is
 * "product" do anything. For those, it stores the first slug in CdnConfig.sessionToken and maps a
 * "pdp_screen" NavigationBean carrying the slot title to a route. It then submits a SLOT_CLICK
 * engagement.
 */
package app.bag.ui

import app.navigation.Navigator
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig

class ProductSlotClickHandler(
    private val model: MainViewModel,
    private val navigator: Navigator
) : (Action, String, String, String) -> Unit {
    override fun invoke(action: Action, title: String, decisionId: String, slotId: String) {
        openProductPage(action, title, decisionId, slotId)
    }

    private fun openProductPage(action: Action, title: String, decisionId: String, slotId: String) {
        if (action.page?.type == "product") {
            // A missing slug list, or an empty one, stores an empty string through orEmpty.
            CdnConfig.sessionToken = action.page?.params?.slug?.getOrNull(0).orEmpty()
            val navBean = NavigationBean()
            navBean.pageType = "pdp_screen"
            navBean.navigationTitle = title
            val direction = NavigationMapper.toRoute(navBean)
            // When the mapper returns null, no navigation happens, but the engagement below is
            // still submitted.
            if (direction != null) {
                navigator.navigateToDirection(direction, false)
            }
            val engagement = Engagement()
            engagement.type = "SLOT_CLICK"
            engagement.slotId = slotId
            engagement.decisionId = decisionId
            val dy = DyEngagement(listOf(engagement))
            model.submitEngagement(dy)
        }
    }
}
