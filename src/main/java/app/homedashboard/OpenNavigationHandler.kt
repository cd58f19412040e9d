package app.homedashboard

import com.galsavik.valnodor.data.NavigationBean
import app.navigation.Navigator
import app.valnodor.NavigationMapper

/** Resolves a [NavigationBean] into a route and navigates to it. */
internal class OpenNavigationHandler(private val navigator: Navigator) : (NavigationBean) -> Unit {
    override fun invoke(bean: NavigationBean) {
        // When the bean maps to no route, nothing happens; there is no fallback navigation.
        val nextRoute = NavigationMapper.toRoute(bean)
        if (nextRoute != null) {
            navigator.navigate(nextRoute)
        }
    }
}
