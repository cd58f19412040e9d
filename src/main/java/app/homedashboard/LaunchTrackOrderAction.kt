package app.homedashboard

import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.data.NavigationBean
import com.sdk.application.order.Shipments

class LaunchTrackOrderAction(private val shipments: Shipments, private val onNavigate: (NavigationBean) -> Unit) : () -> Unit {
    override fun invoke() {
        // Navigation is not run inline; it is handed to ViewUtils.debounce.
        ViewUtils.debounce(onDebounce = TrackOrderNavigation(shipments, onNavigate))
    }
}
