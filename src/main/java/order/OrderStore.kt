/*
 * Fetches the shopper's order list and a single order through a Retrofit service built on first
 * use. Both paths come from a map seeded with defaults, which updateData overrides key by key.
 */
package order

import app.deeplink.ApplicationConfig
import app.deeplink.fill
import com.sdk.application.order.OrderById
import com.sdk.application.order.OrderList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The shopper's orders.
 */
class OrderStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * Built lazily on the first request. If createService returns something other than
     * OrderStoreApiList, api is null and both methods return null.
     */
    private val api: OrderStoreApiList? by lazy {
        config.createService("ApplicationOrder", OrderStoreApiList::class.java, unauthorizedAction) as? OrderStoreApiList
    }

    private val paths: HashMap<String, String> = hashMapOf(
        "getOrders" to "service/application/order/v1.0/orders",
        "getOrderById" to "service/application/order/v1.0/orders/{order_id}"
    )

    /**
     * putAll only adds or replaces, so both default keys stay present and the !! lookups below
     * cannot fail.
     */
    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    suspend fun getOrders(pageNo: Int? = null, pageSize: Int? = null, status: Int? = null): Response<OrderList>? {
        return api?.getOrders(paths["getOrders"]!!, pageNo, pageSize, status)
    }

    /**
     * orderId goes into the template's {order_id} slot.
     */
    suspend fun fetchOrder(orderId: String): Response<OrderById>? {
        return api?.getOrderById(paths["getOrderById"]!!.fill("order_id" to orderId))
    }
}

interface OrderStoreApiList {
    @GET
    suspend fun getOrders(
        @Url url: String, @Query("page_no") pageNo: Int?, @Query("page_size") pageSize: Int?, @Query("status") status: Int?
    ): Response<OrderList>

    @GET
    suspend fun getOrderById(@Url url: String): Response<OrderById>
}
