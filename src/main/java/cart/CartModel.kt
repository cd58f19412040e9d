/*
 * Each public suspend method looks up its endpoint path by key and fills any {id} placeholder. It
 * then hands the path to a lazily built Retrofit service as the full @Url, together with its query
 * flags and body. The paths start from a built-in table and can be replaced at runtime through
 * updateData. If the service cannot be built, every method returns null without sending a request;
 * otherwise the caller receives Retrofit's Response and checks its status and body itself.
 */
package cart

import app.deeplink.ApplicationConfig
import app.deeplink.fill
import com.sdk.application.cart.AddCartDetailResponse
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.Address
import com.sdk.application.cart.ApplyCouponRequest
import com.sdk.application.cart.CartCheckoutDetailV2Request
import com.sdk.application.cart.CartCheckoutResponse
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartShipmentsResponse
import com.sdk.application.cart.DeleteAddressResponse
import com.sdk.application.cart.GetAddressesResponse
import com.sdk.application.cart.GetCouponResponse
import com.sdk.application.cart.PromotionOffersResponse
import com.sdk.application.cart.SaveAddressResponse
import com.sdk.application.cart.UpdateAddressResponse
import com.sdk.application.cart.UpdateCartDetailResponse
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.catalog.ProductListingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The shopper's cart: items, coupons, promotions, addresses, shipments and checkout, and the
 * wishlist.
 */
class CartModel(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    /**
     * The service is built on first use, not in the constructor. The as? cast yields null when
     * createService returns another type, and that null makes every call below return null.
     */
    private val api: CartApiList? by lazy {
        config.createService("ApplicationCart", CartApiList::class.java, unauthorizedAction) as? CartApiList
    }

    /**
     * Keys are the API operation names used by the methods below. Several keys share one path and
     * differ only by HTTP verb: getCart uses GET, addItems uses POST and updateCart uses PUT, all
     * on cart/v1.0/detail.
     */
    private val paths = hashMapOf(
        "getCart" to "service/application/cart/v1.0/detail",
        "addItems" to "service/application/cart/v1.0/detail",
        "updateCart" to "service/application/cart/v1.0/detail",
        "applyCoupon" to "service/application/cart/v1.0/coupon",
        "getCoupons" to "service/application/cart/v1.0/coupon",
        "getPromotionOffers" to "service/application/cart/v1.0/available-promotions",
        "getAddresses" to "service/application/cart/v1.0/address",
        "addAddress" to "service/application/cart/v1.0/address",
        "updateAddress" to "service/application/cart/v1.0/address/{id}",
        "removeAddress" to "service/application/cart/v1.0/address/{id}",
        "getShipments" to "service/application/cart/v1.0/shipment",
        "checkoutCartV2" to "service/application/cart/v2.0/checkout",
        "getFollowedListing" to "service/application/catalog/v1.0/follow/products/"
    )

    /**
     * putAll overrides matching keys and adds new ones but never removes any, so the !! lookups
     * below keep finding their built-in keys. Call it before the requests that should use the new
     * paths.
     */
    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }

    /**
     * Requests the current cart with items and live product availability (i=true, b=true) and with
     * no cart id or coupon, so Retrofit leaves id and c off the query.
     */
    suspend fun fetchCart(): Response<CartDetailResponse>? {
        return api?.getCart(paths["getCart"]!!, null, true, true, null)
    }

    /**
     * Every argument is optional. Retrofit omits each null query parameter, so getCart() with all
     * defaults sends a bare GET to the detail path.
     */
    suspend fun getCart(
        id: String? = null, includeItems: Boolean? = null, fetchDynamicProductAvailability: Boolean? = null,
        appliedCoupons: String? = null
    ): Response<CartDetailResponse>? {
        return api?.getCart(paths["getCart"]!!, id, includeItems, fetchDynamicProductAvailability, appliedCoupons)
    }

    suspend fun addToCart(body: AddCartRequest): Response<AddCartDetailResponse>? {
        return api?.addItems(paths["addItems"]!!, true, true, body)
    }

    suspend fun updateCart(
        id: String?, includeItems: Boolean?, fetchDynamicProductAvailability: Boolean?,
        updateCartRequest: UpdateCartRequest
    ): Response<UpdateCartDetailResponse>? {
        return api?.updateCart(paths["updateCart"]!!, id, includeItems, fetchDynamicProductAvailability, updateCartRequest)
    }

    /**
     * Posts the coupon with cartId sent as id, plus fixed i=true and b=true; a null cartId drops
     * the id parameter.
     */
    suspend fun applyCoupon(cartId: String?, body: ApplyCouponRequest): Response<CartDetailResponse>? {
        return api?.applyCoupon(paths["applyCoupon"]!!, cartId, true, true, body)
    }

    suspend fun getCoupons(cartId: String? = null): Response<GetCouponResponse>? {
        return api?.getCoupons(paths["getCoupons"]!!, cartId)
    }

    suspend fun fetchPromotionOffers(slug: String): Response<PromotionOffersResponse>? {
        return api?.getPromotionOffers(paths["getPromotionOffers"]!!, slug)
    }

    suspend fun getAddresses(): Response<GetAddressesResponse>? {
        return api?.getAddresses(paths["getAddresses"]!!)
    }

    suspend fun saveAddress(address: Address): Response<SaveAddressResponse>? {
        return api?.addAddress(paths["addAddress"]!!, address)
    }

    suspend fun updateAddress(id: String, address: Address): Response<UpdateAddressResponse>? {
        // fill replaces the {id} placeholder with the address id, so id "a1" gives
        // ".../address/a1"; removeAddress builds its URL the same way.
        return api?.updateAddress(paths["updateAddress"]!!.fill("id" to id), address)
    }

    suspend fun removeAddress(id: String): Response<DeleteAddressResponse>? {
        return api?.removeAddress(paths["removeAddress"]!!.fill("id" to id))
    }

    /**
     * Sends the cart id as id and the address as address_id; either may be null, in which case it
     * is left off the query.
     */
    suspend fun getShipments(id: String?, addressId: String?): Response<CartShipmentsResponse>? {
        return api?.getShipments(paths["getShipments"]!!, id, addressId)
    }

    suspend fun checkout(cartCheckoutRequest: CartCheckoutDetailV2Request): Response<CartCheckoutResponse>? {
        return api?.checkout(paths["checkoutCartV2"]!!, cartCheckoutRequest)
    }

    /**
     * The wishlist comes from the catalog's followed-products path, not a cart path, and comes
     * back as a product listing.
     */
    suspend fun fetchWishlist(): Response<ProductListingResponse>? {
        return api?.getFollowedListing(paths["getFollowedListing"]!!)
    }
}

interface CartApiList {
    /**
     * Query names are short: i stands for includeItems, b for fetchDynamicProductAvailability and
     * c for appliedCoupons.
     */
    @GET
    suspend fun getCart(
        @Url url: String, @Query("id") id: String?, @Query("i") includeItems: Boolean?,
        @Query("b") fetchDynamicProductAvailability: Boolean?, @Query("c") appliedCoupons: String?
    ): Response<CartDetailResponse>

    @POST
    suspend fun addItems(
        @Url url: String, @Query("i") includeItems: Boolean?, @Query("b") fetchDynamicProductAvailability: Boolean?,
        @Body body: AddCartRequest
    ): Response<AddCartDetailResponse>

    @PUT
    suspend fun updateCart(
        @Url url: String, @Query("id") id: String?, @Query("i") includeItems: Boolean?,
        @Query("b") fetchDynamicProductAvailability: Boolean?, @Body body: UpdateCartRequest
    ): Response<UpdateCartDetailResponse>

    @POST
    suspend fun applyCoupon(
        @Url url: String, @Query("id") id: String?, @Query("i") includeItems: Boolean?,
        @Query("b") fetchDynamicProductAvailability: Boolean?, @Body body: ApplyCouponRequest
    ): Response<CartDetailResponse>

    @GET
    suspend fun getCoupons(@Url url: String, @Query("id") id: String?): Response<GetCouponResponse>

    @GET
    suspend fun getPromotionOffers(@Url url: String, @Query("slug") slug: String): Response<PromotionOffersResponse>

    @GET
    suspend fun getAddresses(@Url url: String): Response<GetAddressesResponse>

    @POST
    suspend fun addAddress(@Url url: String, @Body body: Address): Response<SaveAddressResponse>

    @PUT
    suspend fun updateAddress(@Url url: String, @Body body: Address): Response<UpdateAddressResponse>

    @DELETE
    suspend fun removeAddress(@Url url: String): Response<DeleteAddressResponse>

    @GET
    suspend fun getShipments(@Url url: String, @Query("id") id: String?, @Query("address_id") addressId: String?): Response<CartShipmentsResponse>

    @POST
    suspend fun checkout(@Url url: String, @Body body: CartCheckoutDetailV2Request): Response<CartCheckoutResponse>

    @GET
    suspend fun getFollowedListing(@Url url: String): Response<ProductListingResponse>
}
