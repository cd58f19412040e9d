/*
 * A no-argument action that first navigates to the home route, then copies the register token and
 * the current date-of-birth value from LoginViewModel into HomeDashboardVM through two setters.
 */
package login.ui

import app.navigation.Navigator
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.login.LoginViewModel
import destinations.HomeDestination

class HomeRefreshAction(
    private val navigator: Navigator,
    private val homeDashboardVM: HomeDashboardVM,
    private val loginViewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        navigator.navigateToRoute(HomeDestination.route)
        homeDashboardVM.setRegisterToken(loginViewModel.registerToken)
        homeDashboardVM.setUserName(loginViewModel.dateOfBirth.value)
    }
}
