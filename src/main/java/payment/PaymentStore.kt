/*
 * Asks for the payment options of a cart through a Retrofit service built on first use. The path
 * is kept in a map that updateData can override.
 */
package payment

import app.deeplink.ApplicationConfig
import com.sdk.application.payment.PaymentModeRouteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The payment modes a cart can be paid with.
 */
class PaymentStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * The as? cast yields null when createService returns another type, and updatePincode then
     * returns null without making a request.
     */
    private val api: PaymentStoreApiList? by lazy {
        config.createService("ApplicationPayment", PaymentStoreApiList::class.java, unauthorizedAction) as? PaymentStoreApiList
    }

    private val paths: HashMap<String, String> = hashMapOf(
        "getPaymentModeRoutes" to "service/application/payment/v1.0/payment/options"
    )

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    /**
     * Fetches payment-mode routes for the cart. amount and cart_id are always sent, and
     * checkout_mode only when it is not null. For example, amount 500, cartId "c1" and a null mode
     * give the query amount=500&cart_id=c1.
     */
    suspend fun updatePincode(amount: Int, cartId: String, checkoutMode: String?): Response<PaymentModeRouteResponse>? {
        return api?.getPaymentModeRoutes(paths["getPaymentModeRoutes"]!!, amount, cartId, checkoutMode)
    }
}

interface PaymentStoreApiList {
    @GET
    suspend fun getPaymentModeRoutes(
        @Url url: String, @Query("amount") amount: Int, @Query("cart_id") cartId: String, @Query("checkout_mode") checkoutMode: String?
    ): Response<PaymentModeRouteResponse>
}
