/*
 * Builds a bean for the address listing page, with a null id sent as an empty string, and
 * navigates only if NavigationMapper returns a route.
 */
package app.checkout.ui

import app.navigation.Navigator
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.data.NavigationBean

internal class AddressListingNavigator(
    private val id: String?,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        val bean = NavigationBean().also {
            it.pageType = "address_listing_screen"
            it.id = id ?: ""
        }
        NavigationMapper.toRoute(bean)?.also { navigator.navigateToDirection(it) }
    }
}
