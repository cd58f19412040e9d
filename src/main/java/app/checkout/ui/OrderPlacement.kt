package app.checkout.ui

import androidx.compose.runtime.MutableState
import analytics.AnalyticsTracker
import app.analytics.AnalyticsParam
import app.destinations.DestinationsRoute
import app.navigation.Navigator
import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.data.NavigationBean
import com.sdk.application.cart.CartShipmentsResponse
import destinations2.createRoute

/**
 * Checks the cart out as cash on delivery to the address; a placed order opens its confirmation.
 * onDone runs once the checkout has answered, whatever the answer.
 */
internal suspend fun placeCodOrder(
    response: CartShipmentsResponse,
    model: OrderSummaryViewModel,
    navigator: Navigator,
    addressId: String,
    onDone: () -> Unit
) {
    model.checkoutWithPaymentMode(addressId, "COD") { (success, _, _) ->
        onDone()
        if (success) {
            trackOrderSummaryEvent(response, "checkout_cod_order")
            navigator.navigate(DestinationsRoute.paymentResult(NavigationBean(id = model.orderLink, paymentStatus = "1")))
        }
    }
}

/**
 * Checks the cart out with the prepaid mode the cart holds and opens the payment page, which posts
 * the aggregator's form to its route. onLoading(false) is called once the checkout has answered.
 */
internal suspend fun payOnline(
    response: CartShipmentsResponse,
    model: OrderSummaryViewModel,
    navigator: Navigator,
    addressId: String,
    onLoading: (Boolean) -> Unit,
    cartVM: CartVM
) {
    model.checkoutWithPaymentMode(addressId, cartVM.getCouponCode()) { (success, url, form) ->
        onLoading(false)
        if (success) {
            val bean = NavigationBean(
                title = "Payment", pageType = "external", type = "payment", actionWebURL = url,
                postData = form.toString(), id = model.orderLink
            )
            navigator.navigate(createRoute("external/${NavArgsSerializer.serializeValue(bean)}"))
        }
    }
}

/**
 * Logs an order summary step with the amount payable for the shipments.
 */
internal fun trackOrderSummaryEvent(response: CartShipmentsResponse, event: String) {
    val total = response.breakupValues?.display?.lastOrNull()
    AnalyticsTracker.logFirebaseEvent(
        event,
        hashMapOf(
            AnalyticsParam.CURRENCY to (total?.currencyCode ?: "INR"),
            AnalyticsParam.VALUE to total?.value?.toString()
        ),
        screenName = "checkout-order-summary"
    )
}

internal fun updateOpenState(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}
