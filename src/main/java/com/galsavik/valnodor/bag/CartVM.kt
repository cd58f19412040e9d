/*
 * Holds the bag screens' state and runs their network calls. Most methods launch a coroutine in
 * viewModelScope, switch to Dispatchers.IO, call a service on appClient, and then either store the
 * result in a Compose state or StateFlow field or pass it to the caller's callback. The getters
 * give out the same mutable objects the view model holds, so a screen that writes through them
 * changes this state directly. Adding a product-page item chains three steps: fetch and store
 * sizes, fetch the price for the first stored size, then send an add-to-cart request built from
 * both.
 */
package com.galsavik.valnodor.bag

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galsavik.valnodor.homeDashboard.models.dy.CustomMetaFields
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.AddCartDetailResponse
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.Address
import com.sdk.application.cart.ApplyCouponRequest
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.GetAddressesResponse
import com.sdk.application.catalog.FollowIdsResponse
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.catalog.ProductSizes
import com.sdk.application.logistic.GetLocality
import com.sdk.application.order.OrderList
import android.content.Context
import app.context.AppContextHolder
import com.sdk.application.catalog.ProductDetail
import app.deeplink.ServiceLocator
import app.http.ApiClientRegistry
import com.sdk.common.FdkError
import retrofit2.Response
import com.client.helper.DeviceInfo
import app.bag.model.CartActionType
import app.config.CommonRepository
import app.dy.EngagementApi
import app.toast.ToastModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Locale

/**
 * appClient is nullable and every call through it is a safe call. A missing locator never throws
 * here; each such call yields null, which the methods treat like a missing response body.
 */
open class CartVM(
    internal val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository,
    internal val dyRepository: EngagementApi
) : ViewModel() {

    /**
     * getCartCount hands out this same MutableIntState, and nothing in this class writes it, so
     * its value changes only through holders of that reference.
     */
    private var cartCount: MutableIntState = mutableIntStateOf(0)
    /**
     * addItemToBagLegacy sets this to Success2(true) just before its request starts; screens read
     * it through cartUiFlow.
     */
    internal val cartUiState = MutableStateFlow<CartUIState>(CartUIState.Empty)

    val cartUiFlow: StateFlow<CartUIState> = cartUiState.asStateFlow()
    /**
     * Each call to addItemToBag(itemId, …) sets this to Success2(true) before sending; screens
     * read it through legacyCartUiFlow.
     */
    internal val legacyCartUiState = MutableStateFlow<CartUIState>(CartUIState.Empty)
    val legacyCartUiFlow: StateFlow<CartUIState> = legacyCartUiState.asStateFlow()

    private val addProductCart = AddProductCart()

    /**
     * This is a plain field rather than Compose state, so changing it does not trigger
     * recomposition.
     */
    var bagUpdating: Boolean = false
    internal val addCartDetail = mutableStateOf(AddCartDetailResponse())
    internal var followPost = mutableStateOf(FollowPostResponse())
    internal var followIds = mutableStateOf(FollowIdsResponse())
    /**
     * updateFollowIds clears and refills this list in place. setWishlistIds stores the caller's
     * list itself, not a copy, so a later refresh clears and refills that caller-owned list.
     */
    private var wishlistIds: MutableList<Int> = mutableListOf()
    /**
     * Starts as LoadingState. updateAddresses replaces it with a SuccessState that wraps the given
     * addresses.
     */
    internal val addressUiState = MutableStateFlow<UIState<*>?>(UIState.LoadingState)
    val addressUiFlow: StateFlow<UIState<*>?> = addressUiState.asStateFlow()
    private val couponState = mutableStateOf<Any?>(null)
    private val bagSummary = mutableStateOf<Any?>(null)

    private val orderList = mutableStateOf(OrderList())
    private var pageValue = ""
    private var productSizes = mutableStateOf(ProductSizes())
    private var productPriceResponse: MutableState<ProductSizePriceResponseV3> =
        mutableStateOf(ProductSizePriceResponseV3())
    private val screenName = javaClass.simpleName

    internal val wishlistUiState = MutableStateFlow<UIState<*>?>(UIState.LoadingState)
    val wishlistUiFlow: StateFlow<UIState<*>?> = wishlistUiState.asStateFlow()

    /**
     * The getters hand out the live objects for both pincode holders, and nothing in this class
     * writes them, so their values come only from screens.
     */
    private var pincodeInput = MutableStateFlow("")
    private var pincode = mutableStateOf("")
    private val couponCode = mutableStateOf("")

    @Suppress("unused")
    private var bagVisible = mutableStateOf(true)

    /**
     * loadHomeProducts resets this to Loading, but only when the device is online.
     */
    internal val homeUiState = MutableStateFlow<HomeUIState?>(HomeUIState.Loading)
    val homeUiStateFlow: StateFlow<HomeUIState?> = homeUiState.asStateFlow()
    /**
     * This flow is public and mutable, so any holder of the view model can set the bag state.
     */
    val bagUiState = MutableStateFlow<UIState<*>?>(UIState.LoadingState)

    private var locality: MutableState<GetLocality> = mutableStateOf(GetLocality())

    /**
     * loadProducts replaces the whole list each time. StateFlow compares values with equals, so a
     * reload with equal contents emits nothing.
     */
    internal val productList = MutableStateFlow(mutableListOf<Any?>())
    val productListFlow: StateFlow<MutableList<Any?>> = productList.asStateFlow()

    private val orderUiState = MutableStateFlow<UIState<*>?>(UIState.LoadingState)
    val orderUiFlow: StateFlow<UIState<*>?> = orderUiState.asStateFlow()

    /**
     * Runs at construction, so the product follow ids start loading before any screen asks for
     * them.
     */
    init {
        // Initial fetch for the "products" type
        fetchFollowIds("products")
    }

    fun getPincode(): MutableState<String> = pincode
    fun setCouponCode(couponCode: String) {
        this.couponCode.value = couponCode
    }

    fun getCartCount(): MutableIntState {
        return cartCount
    }

    fun getAddCartDetail(): MutableState<AddCartDetailResponse> {
        return addCartDetail
    }

    fun getCouponState(): MutableState<Any?> {
        return couponState
    }

    fun getCouponCode(): String {
        return couponCode.value
    }

    fun setWishlistIds(wishlistIds: MutableList<Int>) {
        this.wishlistIds = wishlistIds
    }

    fun getWishlistIds(): MutableList<Int> {
        return wishlistIds
    }

    fun getBagSummary(): MutableState<Any?> {
        return bagSummary
    }

    fun getOrderList(): OrderList {
        return orderList.value
    }

    fun setOrderList(orderList: OrderList) {
        this.orderList.value = orderList
    }

    fun getProductPriceResponse(): MutableState<ProductSizePriceResponseV3> {
        return productPriceResponse
    }

    fun getProductSizes(): MutableState<ProductSizes> {
        return productSizes
    }

    fun getPincodeInput(): MutableStateFlow<String> {
        return pincodeInput
    }

    fun getScreenName(): String {
        return screenName
    }

    fun setPageValue(pageValue: String) {
        this.pageValue = pageValue
    }

    fun getPageValue(): String {
        return pageValue
    }

    fun updateCartItem(
        quantity: Int, itemIndex: Int,
        item: CartProductInfo?, operation: CartActionType, onResponse: (Boolean, CartDetailResponse) -> Unit
    ): Unit {
        try {
            viewModelScope.launch {
                // Sends exactly one UpdateProductCart made from the item's product uid, article
                // size and article uid, plus the new quantity and index. Any missing part of item
                // is sent as null. The operation name is lowercased with Locale.ROOT so the text
                // does not depend on the device locale.
                val response = appClient?.eventService?.updateCart(
                    null, true, true, UpdateCartRequest(
                        arrayListOf(UpdateProductCart(item?.product?.uid, item?.article?.size, quantity, itemIndex, item?.article?.uid)),
                        operation.name.lowercase(Locale.ROOT)
                    )
                )?.body()?.cart
                // When there is no client or no cart in the body, the callback receives (false,
                // CartDetailResponse()), so it never receives null.
                onResponse(response != null, response ?: CartDetailResponse())
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun refreshCart(): Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    fetchCartState()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun refreshOrderList(): Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The order list is filled by this task; the line below then publishes
                    // whatever getOrderList returns at that point.
                    FetchOrderListTask(this@CartVM)(this)
                    // SuccessState carries the list as the task left it.
                    orderUiState.update { UIState.SuccessState(getOrderList()) }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun refreshBagSummary():Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Replaces the previous summary with the addresses body. A failed call or a
                    // missing client stores null.
                    bagSummary.value = appClient?.eventService?.getAddresses()?.body()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun getBagItems(id: String? = null, isToCallDy: Boolean = true) : Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // toUiState turns the raw cart reply into SuccessState or ErrorState before
                    // updateCartDetailState sees it. A null id is passed through to getCart
                    // unchanged.
                    updateCartDetailState(toUiState(appClient?.eventService?.getCart(id, true, true)))
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun getBagItemsCount(id: String? = null, isToCallDy: Boolean = true) : Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Uses the coupon code most recently given to setCouponCode, so call
                    // setCouponCode first when a coupon should apply.
                    loadCartBlock(getCouponCode())
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun fetchFollowIds(type: String) : Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.pushService?.fetchFollowIds(type)?.body()
                    // A null body leaves both followIds and wishlistIds as they were.
                    if (response != null) {
                        followIds.value = response
                        updateFollowIds(response)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun loadItemById(id: String, onResponse: (Any?) -> Unit) : Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // onResponse receives the raw body, or null on failure, and runs on an IO
                    // thread, so it must move to the main thread itself before touching UI.
                    onResponse(appClient?.eventService?.getCart(id, true, true)?.body())
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun loadPageProducts(uids: String, id: String, pageValue: String) : Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.eventService?.fetchWishlist()?.body()
                    // A failed call still produces SuccessState, with a null payload.
                    wishlistUiState.update { UIState.SuccessState(response) }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun loadHomeProducts(uids: String) : Unit {
        try {
            // Returns early when offline, leaving homeUiState as it was. The !! throws if
            // AppContextHolder.context is null, and the catch below logs that.
            if (!DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) return
            homeUiState.update { HomeUIState.Loading }
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    dyRepository.fetchEngagement(uids)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun applyCoupon(couponCode: String, id: String, onResponse: (String?) -> Unit) : Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // onResponse receives the message only when the coupon step ends in
                    // ErrorState. Any other result gives null, so null means no error was
                    // reported.
                    ApplyCouponCoroutine(this@CartVM, id, couponCode) { onResponse((it as? UIState.ErrorState<*>)?.message) }()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun updateAddresses(address: ArrayList<Address>) : Unit {
        try {
            // Wraps the given list in a new GetAddressesResponse, replacing whatever address state
            // was stored before.
            addressUiState.update {
                UIState.SuccessState(
                    GetAddressesResponse(
                        address = address
                    )
                )
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Averages rating_sum over rating_count and rounds half up to one decimal place. For example,
     * sum 17 and count 4 give 4.25, which becomes 4.3, and sum 13 and count 3 give 4.333…, which
     * becomes 4.3. A count of 0 or a missing count gives 0.0. Going through the decimal string
     * avoids binary-fraction rounding surprises. review_count is returned as the raw string, or ""
     * if absent.
     */
    fun calculateRating(meta: ArrayList<CustomMetaFields>): Pair<Double, String> {
        var reviewCount = ""
        var ratingSum = 0.0
        var ratingCount = 0.0

        // Extract values from metaFields
        for (field in meta) {
            when (field.key) {
                "review_count" -> reviewCount = field.value ?: ""
                "rating_count" -> ratingCount = field.value?.toDouble() ?: 0.0
                "rating_sum" -> ratingSum = field.value?.toDouble() ?: 0.0
            }
        }

        // Calculate the average rating
        val averageRating = if (ratingCount > 0) ratingSum / ratingCount else 0.0

        // Round to 1 decimal place
        val roundedRating =
            BigDecimal(averageRating.toString())
                .setScale(1, RoundingMode.HALF_UP)
                .toDouble()

        return Pair(roundedRating, reviewCount)
    }

    /**
     * Builds a one-item add request from the arguments and the price response, marks cartUiState,
     * and sends the request through AddCartCoroutine.
     */
    fun addItemToBagLegacy(
        itemId: Int?,
        quantity: String,
        sellerId: Int?,
        storeId: Int?,
        itemSize: String?,
        productprice: MutableState<ProductSizePriceResponseV3>,
        onResponse: (Boolean, Any?) -> Unit
    ) {
        RtssLog.logDebugTagged("itemId>>>>", "old")
        cartUiState.update { CartUIState.Success2(true) }
        val gson = Gson()
        // The price object goes to JSON and back to get a plain HashMap for articleAssignment. A
        // null price serializes to "null" and gives a null map.
        val jsonString = gson.toJson(productprice.value.price)
        val hashMap: HashMap<*, *>? = gson.fromJson(jsonString, HashMap::class.java)
        // Each call fills its own item, so the request list holds an object no other call changes.
        val addProductCart = AddProductCart()
        addProductCart.itemId = itemId
        addProductCart.itemSize = itemSize
        addProductCart.sellerId = sellerId
        addProductCart.storeId = storeId
        // quantity must be a decimal integer string. Otherwise toInt throws here, outside the try
        // block, so the caller receives the exception.
        addProductCart.quantity = quantity.toInt()

        // This cast is unchecked; Gson produces String keys when it reads a JSON object into a
        // map.
        addProductCart.articleAssignment = hashMap as HashMap<String, Any?>?
        val addProductCartList = arrayListOf<AddProductCart>()
        addProductCartList.add(addProductCart)

        val addCartRequest = AddCartRequest()
        addCartRequest.items = addProductCartList
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // onResponse receives true whenever AddCartCoroutine reports a non-null
                    // response. The coroutine's second callback argument is dropped.
                    AddCartCoroutine(this@CartVM, addCartRequest) { response, _ -> onResponse(response != null, response) }()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Builds the same single-item request as addItemToBagLegacy, but marks legacyCartUiState and
     * sends the request through AddToCartCoroutine. The same precondition on quantity applies.
     */
    fun addItemToBag(
        itemId: Int?,
        quantity: String,
        sellerId: Int?,
        storeId: Int?,
        itemSize: String?,
        productprice: MutableState<ProductSizePriceResponseV3>,
        onResponse: (Boolean, Any?) -> Unit
    ) {
        RtssLog.logDebugTagged("itemId>>>>", "new")
        RtssLog.logDebugTagged("itemId>>>>", itemId.toString())
        legacyCartUiState.update { CartUIState.Success2(true) }
        val gson = Gson()

        val jsonString = gson.toJson(productprice.value.price)
        val hashMap: HashMap<*, *>? = gson.fromJson(jsonString, HashMap::class.java)
        val addProductCart = AddProductCart()
        addProductCart.itemId = itemId
        addProductCart.itemSize = itemSize
        addProductCart.sellerId = sellerId
        addProductCart.storeId = storeId
        addProductCart.quantity = quantity.toInt()

        addProductCart.articleAssignment = hashMap as HashMap<String, Any?>?
        val addProductCartList = arrayListOf<AddProductCart>()
        addProductCartList.add(addProductCart)

        val addCartRequest = AddCartRequest()
        addCartRequest.items = addProductCartList
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    AddToCartCoroutine(this@CartVM, addCartRequest) { response, _ -> onResponse(response != null, response) }()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun fetchCartItemsByType(
        type: String, id: Int, onResponse: (FollowPostResponse?, String?) -> Unit
    ) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The caller's callback is passed through unchanged, so it runs on whichever
                    // thread CartRequestCoroutine invokes it.
                    CartRequestCoroutine(this@CartVM, type, id, onResponse).execute()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun fetchItemsByType(
        type: String, id: Int, onResponse: (Boolean, Any?) -> Unit
    ) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // id is sent as its decimal string, for example 42 becomes "42". A null body
                    // gives onResponse(false, null).
                    val response = appClient?.pushService?.fetchProduct(type, id.toString())?.body()
                    onResponse(response != null, response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Step one of the add-from-product chain: sizes first, then the price for the first size, then
     * toBag.
     */
    fun callProductSize(slug: String, toBag: (Any?) -> Unit = {}) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.pushService?.getProductSizes(slug)?.body()
                    if (response != null) {
                        // A failed size fetch keeps the sizes stored earlier, and the price call
                        // below still runs with them.
                        productSizes.value = response
                    }
                    callProductPrice(slug, toBag)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun fetchProductDetail(id: String, onResult: (Boolean, Any?) -> Unit) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.pushService?.getProductDetails(id)?.body()
                    // onResult is called on the IO thread, with false and null when there is no
                    // body.
                    onResult(response != null, response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun callPincodeApi(
        pincode: String,
        onSuccessResponse: (GetLocality) -> Unit = { callProductPrice(CdnConfig.sessionToken) },
        onError: (Any?) -> Unit = {}
    ) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val reply = appClient?.analyticsService?.fetchLocality("pincode", pincode)
                    val response = reply?.body()
                    if (response != null) {
                        // The stored locality changes only on success. getLocality gives screens
                        // the same state object.
                        locality.value = response
                        onSuccessResponse(response)
                    } else {
                        // onError receives the FdkError message parsed from the error body. It
                        // receives null when there was no reply or no error body.
                        onError(reply?.errorBody()?.string()?.let { Gson().fromJson(it, FdkError::class.java).message })
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun callProductPrice(slug: String, toBag: (Any?) -> Unit = {}) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // Asks for the price of the first stored size, or sends an empty size when no
                    // sizes are stored.
                    val response = appClient?.pushService?.getProductPrice(slug, productSizes.value.sizes?.firstOrNull()?.value ?: "")?.body()
                    if (response != null) {
                        productPriceResponse.value = response
                    }
                    // toBag runs even when the price call failed, in which case it receives null
                    // and productPriceResponse keeps its earlier value.
                    toBag(response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun loadProducts(slug: String) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.eventService?.fetchWishlist()?.body()?.items
                    // Stores the wishlist items as a new list. A failed call stores an empty list
                    // rather than leaving the old one.
                    productList.update { response?.toMutableList() ?: mutableListOf() }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun toUiState(response: Response<*>?): UIState<*> {
        // Success requires both a 2xx status and a non-null body. A successful reply with an empty
        // body falls through to the error path.
        if (response?.isSuccessful == true && response.body() != null) return UIState.SuccessState(response.body())
        // runCatching turns an unparseable or missing error body into null, so the fallback
        // message is used in those cases.
        val error = runCatching { ApiClientRegistry.gson.fromJson(response?.errorBody()?.string(), FdkError::class.java) }.getOrNull()
        return UIState.ErrorState<Any>(error?.message ?: "Something went wrong")
    }

    internal fun updateFollowIds(followIdsResponse: FollowIdsResponse) {
        // Rebuilds the list from scratch in the order products, collections, brands. Ids are not
        // de-duplicated, and each one is converted with toInt.
        wishlistIds.clear()
        val data = followIdsResponse.data?.products
        data?.toList()?.let {
            wishlistIds.addAll(it.map { dto -> dto.toInt() })
        }
        val data2 = followIdsResponse.data?.collections
        data2?.toList()?.let { data2 ->
            wishlistIds.addAll(data2.map { dto -> dto.toInt() })
        }
        val data3 = followIdsResponse.data?.brands
        data3?.toList()?.let {
            wishlistIds.addAll(it.map { dto -> dto.toInt() })
        }
        RtssLog.logDebugTagged("check_list--1", wishlistIds.toString())
    }

    // shared: the wishlist removal the screens call
    fun removeFromWishlist(flags: String, index: Int, callback: (FollowPostResponse?) -> Unit) {
        // The callback receives the remove response before the follow ids are fetched again, so it
        // still sees the old wishlistIds. The refresh then replaces them asynchronously.
        viewModelScope.launch(Dispatchers.IO) {
            callback(appClient?.pushService?.removeItem(flags, index.toString())?.body())
            fetchFollowIds(flags)
        }
    }

    // bag
    fun fetchProductSize(slug: String, callback: (Boolean) -> Unit) {
        // The callback is passed into productSizeLambda, which runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { productSizeLambda(this@CartVM, slug, callback) }
    }

    // Tab bar
    /** The bag lines picked on the bag screen; leaving through the tab bar clears them. */
    val selectedItems = mutableStateOf(mutableListOf<CartProductInfo>())

    // address
    fun getLocality(): MutableState<GetLocality> = locality

    fun removeAddress(id: String, onResult: (UIState<*>, ToastModel?) -> Unit) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // onResult is passed through to RemoveAddressCoroutine together with this view
                    // model.
                    RemoveAddressCoroutine(this@CartVM, id, onResult).invoke()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    // pdp
    /** Adds the product page's product to the bag in the chosen quantity, with its first size. */
    fun addItemToBag(product: ProductDetail, variant: String, quantity: String, context: Context, onAdded: () -> Unit = {}) {
        // Runs the size-then-price chain for the product's slug. An empty slug is sent when the
        // product has none.
        callProductSize(product.slug ?: "") {
            // Seller, store and size are read from the stored state when toBag runs. If the size
            // or price call failed, these are the values left from an earlier product.
            addItemToBag(product.uid, quantity, productPriceResponse.value.seller?.uid, productPriceResponse.value.store?.uid,
                productSizes.value.sizes?.firstOrNull()?.value, productPriceResponse) { added, _ ->
                if (added) {
                    // Only after a successful add: refresh the bag count, then notify the caller.
                    getBagItemsCount()
                    onAdded()
                }
            }
        }
    }

    /** Adds one of the product with this slug to the bag. */
    fun addToBag(slug: String, onAdded: () -> Unit) {
        // Only a ProductDetail result goes on to be added, with quantity "1". A failed lookup does
        // nothing, and the !! throws if the app context is missing.
        fetchProductDetail(slug) { _, product ->
            (product as? ProductDetail)?.let { addItemToBag(it, "", "1", AppContextHolder.context!!, onAdded) }
        }
    }
}
