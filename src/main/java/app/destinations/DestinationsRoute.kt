package app.destinations

import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.data.NavigationBean
import destinations2.NavRoute
import destinations2.createRoute

/**
 * Routes the payment web view opens: the result of a payment is shown by the order confirmation
 * screen, which reads the bean's paymentStatus.
 */
object DestinationsRoute {

    fun paymentResult(navigationBean: NavigationBean): NavRoute =
        createRoute("orders_confirmation/${NavArgsSerializer.serializeValue(navigationBean)}")
}
