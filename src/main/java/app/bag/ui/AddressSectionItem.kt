/*
 * Renders the bag screen's address block through OrderAddress, passing it the fetched addresses
 * and the cart view model. Tapping the address builds a NavigationBean for the address listing
 * page, keyed by the cart id. NavigationMapper turns that bean into a route, and the navigator
 * opens it.
 */
package app.bag.ui

import app.valnodor.NavigationMapper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import checkout.OrderAddress
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.GetAddressesResponse
import app.navigation.Navigator

/**
 * All four values are fixed at construction, so showing a changed address list or cart needs a new
 * instance.
 */
class AddressSectionItem(
    private val addresses: GetAddressesResponse,
    private val vm: CartVM,
    private val cartDetail: CartDetailResponse?,
    private val navigator: Navigator
) {
    @Composable
    fun composeAddressSection(
        scope: LazyItemScope
    ) {
        OrderAddress(
            onAddressClick = {
                val ordernav = NavigationBean().apply {
                    pageType = "address_listing_screen"
                    // Falls back to "" when cartDetail is null, and navigation still runs. A null
                    // route from NavigationMapper.toRoute leaves the tap with no effect.
                    id = cartDetail?.id ?: ""
                }
                NavigationMapper.toRoute(ordernav)?.let { destination ->
                    navigator.navigate(destination)
                }
            },
            addresssResponse = addresses,
            viewModel = vm

        )

    }
}
