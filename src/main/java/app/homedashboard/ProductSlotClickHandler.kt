/*
 * Acts only when the clicked action's page type is "product". It stores the page's first slug
 * param in CdnConfig.sessionToken and navigates to the route mapped from a pdp_screen bean
 * carrying the title. It then submits a SLOT_CLICK engagement with the slot and decision ids. Any
 * other page type does nothing, not even the engagement.
 */
package app.homedashboard

import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import app.navigation.Navigator
import app.valnodor.NavigationMapper

/** Handles a product-type dynamic-yield slot click. */
internal class ProductSlotClickHandler(
    private val model: MainViewModel,
    private val navigator: Navigator
) : (Action, String, String, String) -> Unit {
    override fun invoke(action: Action, title: String, decisionId: String, slotId: String) {
        val page = action.page
        if (page?.type == "product") {
            // A missing page, params or slug list stores an empty string.
            CdnConfig.sessionToken = action.page?.params?.slug?.getOrNull(0) ?: ""
            val n = NavigationBean()
            n.pageType = "pdp_screen"
            n.navigationTitle = title
            val nextRoute = NavigationMapper.toRoute(n)
            if (nextRoute != null) {
                navigator.navigate(nextRoute)
            }

            val engagement = Engagement()
            engagement.type = "SLOT_CLICK"
            engagement.slotId = slotId
            engagement.decisionId = decisionId

            val model = DyEngagement(listOf(engagement))
            this.model.submitEngagement(model)
        }
    }
}
