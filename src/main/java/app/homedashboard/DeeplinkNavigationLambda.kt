/*
 * Handles a home-screen deeplink. It replaces the hosting activity's intent with an empty one and
 * logs the bean's extras, page type and web URL. It then navigates to the route NavigationMapper
 * builds from the bean.
 */
package app.homedashboard

import android.content.Context
import android.content.Intent
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.RtssLog
import app.navigation.Navigator
import app.valnodor.NavigationMapper

/** Clears the activity's intent and navigates to the destination mapped from a deeplink's [NavigationBean]. */
class DeeplinkNavigationLambda(
    private val context: Context,
    private val navigator: Navigator
) : (NavigationBean) -> Unit {

    /**
     * The cast throws if the context is not a ValnodorActivity.
     */
    override fun invoke(navigationBean: NavigationBean) {
        (context as ValnodorActivity).apply {
            intent = Intent()
        }

        RtssLog.logDebugTagged(
            "DeeplinkData-->>home",
            navigationBean.extras.toString() + " " + navigationBean.pageType + " " + navigationBean.actionWebURL
        )
        // A null route skips navigation.
        NavigationMapper.toRoute(navigationBean)?.let(navigator::navigate)
    }
}
