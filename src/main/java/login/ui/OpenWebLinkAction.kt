/*
 * Builds an external-page NavigationBean for a path under a fixed shop base URL and logs it. It
 * navigates only if NavigationMapper maps the bean to a route.
 */
package login.ui

import app.navigation.Navigator
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.utils.RtssLog

class OpenWebLinkAction(private val navigator: Navigator) {
    fun onUrlClick(url: String) {
        val navigationBean = NavigationBean().apply {
            this.navigationTitle = ""
            this.title = ""
            this.pageType = "external"
            // The url argument is appended after the base and a slash, so "cart" becomes the base
            // plus /cart.
            this.actionWebURL = "https://shop.example/$url"
        }

        RtssLog.log("clickBean", navigationBean.toString())
        // A null route means nothing happens beyond the log line.
        NavigationMapper.toRoute(navigationBean)?.let {
            navigator.navigateToDirection(it)
        }
    }
}
