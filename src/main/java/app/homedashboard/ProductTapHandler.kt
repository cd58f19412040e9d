/*
 * Handles a tap on a personalised product slot. Only actions whose page type is "product" do
 * anything: the first slug is stored in CdnConfig.sessionToken, a "pdp_screen" bean titled with
 * the tap's title is mapped to a route and opened, and a SLOT_CLICK engagement is submitted.
 */
package app.homedashboard

import app.navigation.Navigator
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig

internal class ProductTapHandler(
    private val model: MainViewModel,
    private val navigator: Navigator,
) {
    fun handleProductClick(action: Action, title: String, decisionId: String, slotId: String) {
        // Any other page type, or a null page, leaves navigation and engagement untouched.
        if (action.page?.type == "product") {
            // A missing page, params or slug list, or an empty list, gives an empty string.
            val sku = action.page?.params?.slug?.getOrNull(0).orEmpty()
            CdnConfig.sessionToken = sku
            val navBean = com.galsavik.valnodor.data.NavigationBean().apply {
                pageType = "pdp_screen"
                navigationTitle = title
            }
            app.valnodor.NavigationMapper.toRoute(navBean)?.let {
                navigator.navigate(it)
            }
            val event = com.galsavik.valnodor.dy.Engagement().apply {
                type = "SLOT_CLICK"
                this.slotId = slotId
                this.decisionId = decisionId
            }
            model.submitEngagement(
                com.galsavik.valnodor.dy.DyEngagement(
                    listOf(event)
                )
            )
        }
    }
}
