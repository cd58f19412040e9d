/*
 * Builds the navigation request for one shipment's order-tracking page. It marks the page as
 * external, titles it "Track order", and hands it to onNavigate.
 */
package app.homedashboard

import com.galsavik.valnodor.data.NavigationBean
import com.sdk.application.order.Shipments

internal class TrackOrderNavigation(private val shipments: Shipments, private val onNavigate: (NavigationBean) -> Unit) : () -> Unit {
    override fun invoke() {
        val navigationBean = NavigationBean()
        navigationBean.navigationTitle = "Track order"
        navigationBean.title = ""
        navigationBean.pageType = "external"
        // The shipment id is appended as the last path segment.
        navigationBean.actionWebURL = "https://shop.example/profile/orders/shipment/" + shipments.shipmentId
        // Each invoke creates a new bean, so repeated taps never share or change an earlier
        // request.
        onNavigate(navigationBean)
    }
}
