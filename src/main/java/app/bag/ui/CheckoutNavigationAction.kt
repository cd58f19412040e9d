/*
 * Runs when checkout is pressed: logs a begin-checkout event, then routes by login and address
 * state. A logged-in user goes to the delivery address screen when the saved list is empty, or to
 * the address listing when no bag summary is set. Otherwise the user goes to the order summary,
 * and an initiated-checkout analytics event follows. A logged-out user is sent to login and a
 * product event is tracked.
 */
package app.bag.ui

import android.content.Context
import analytics.AnalyticsTracker
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ProductEventTracker
import app.navigation.Navigator
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.GetAddressesResponse
import destinations.LoginDestination
import app.valnodor.NavigationMapper
import kotlin.collections.firstOrNull

class CheckoutNavigationAction(
    private val response: CartDetailResponse?,
    private val model: MainViewModel,
    private val addresses: GetAddressesResponse?,
    private val vm: CartVM,
    private val navigator: Navigator,
    private val context: Context
) : () -> Unit {

    override fun invoke() {

        sendBeginCheckoutEvent(response)

        if (model.isLoggedIn.value) {

            val addressList = addresses?.address

            // Branch order matters: an empty address list wins over a missing bag summary. A null
            // address list skips the first case.
            when {
                // Case 1: Address list is empty
                addressList?.isEmpty() == true -> {
                    NavigationBean().apply {
                        // The bag summary is cleared here, and CartLazyListContent shows the
                        // address card only when it is non-null.
                        vm.getBagSummary().value = null
                        pageType = "delivery_address_screen"

                        // If NavigationMapper yields no route for the page type, no navigation
                        // happens.
                        NavigationMapper.toRoute(this)?.let {
                            navigator.navigate(it)
                        }
                    }
                }

                // Case 2: Bag summary not initialized
                vm.getBagSummary().value == null -> {

                    sendBeginCheckoutEvent(response)

                    NavigationBean().apply {
                        vm.getBagSummary().value = null
                        pageType = "address_listing_screen"

                        NavigationMapper.toRoute(this)?.let {
                            navigator.navigate(it)
                        }
                    }
                }

                // Case 3: Ready for checkout
                else -> {
                    NavigationBean().apply {
                        pageType = "order_summary_screen"

                        NavigationMapper.toRoute(this)?.let {
                            navigator.navigate(it)
                        }
                    }
                }
            }

            // Analytics tracking (only in logged-in case)
            val productIds = response?.items?.map { it.product?.uid?.toString() }
            val catNames = response?.items?.map { it.product?.categories?.firstOrNull()?.name }
            // Payable amount and currency come from the first display breakup entry, whereas the
            // logged-out branch uses the last entry.
            val payable = response?.breakupValues?.display?.firstOrNull()?.value
            val currency = response?.breakupValues?.display?.firstOrNull()?.currencySymbol

            AnalyticsTracker.logInitiatedCheckout(
                payable,
                productIds,
                catNames,
                currency,
                response?.items?.size.toString()
            )

        } else {

            // Only the currency symbol of the last display entry is used, or an empty string when
            // it is absent.
            val price = response?.breakupValues
                ?.display
                ?.lastOrNull()

            navigator.navigate(LoginDestination.buildRoute())

            ProductEventTracker.trackProductEvent(
                context,
                "Checkout Initiated",
                ProductDataEvent(price?.currencySymbol.orEmpty())
            )
        }
    }
}
