/*
 * Maps a NavigationBean to a route and navigates there; a null route does nothing.
 */
package app.homedashboard

import app.navigation.Navigator

private class NavigationOpener(
    private val navigator: Navigator,
) {
    fun openNavigation(item: com.galsavik.valnodor.data.NavigationBean) {
        app.valnodor.NavigationMapper.toRoute(item)?.let { route ->
            navigator.navigate(route)
        }
    }
}
