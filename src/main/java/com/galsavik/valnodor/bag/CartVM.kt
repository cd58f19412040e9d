package com.galsavik.valnodor.bag

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galsavik.valnodor.ValnodorApplication
import com.galsavik.valnodor.homeDashboard.models.dy.CustomMetaFields
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.NetworkUtils
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.AddCartDetailResponse
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.GetAddressesResponse
import com.sdk.application.catalog.FollowIdsResponse
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.catalog.ProductSizes
import com.sdk.application.logistic.GetLocality
import com.sdk.application.order.OrderList
import app.deeplink.ServiceLocator
import app.config.CommonRepository
import app.dy.EngagementApi
import cart.CartActionType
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

class CartVM(
    private val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository,
    private val dyRepository: EngagementApi
) : ViewModel() {

    private var cartCount: MutableIntState = mutableIntStateOf(0)
    private val cartUiState = MutableStateFlow<CartUIState>(CartUIState.Empty)

    val cartUiFlow: StateFlow<CartUIState> = cartUiState.asStateFlow()
    private val legacyCartUiState = MutableStateFlow<CartUIState>(CartUIState.Empty)
    val legacyCartUiFlow: StateFlow<CartUIState> = legacyCartUiState.asStateFlow()

    private val addProductCart = AddProductCart()

    var bagUpdating: Boolean = false
    private val addCartDetail = mutableStateOf(AddCartDetailResponse())
    private var followPost = mutableStateOf(FollowPostResponse())
    private var followIds = mutableStateOf(FollowIdsResponse())
    private var wishlistIds: MutableList<Int> = mutableListOf()
    private val addressUiState = MutableStateFlow<UIState?>(UIState.LoadingState)
    val addressUiFlow: StateFlow<UIState?> = addressUiState.asStateFlow()
    private val couponState = mutableStateOf<Any?>(null)
    private val bagSummary = mutableStateOf<Any?>(null)

    private val orderList = mutableStateOf(OrderList())
    private var pageValue = ""
    private var productSizes = mutableStateOf(ProductSizes())
    private var productPriceResponse: MutableState<ProductSizePriceResponseV3> =
        mutableStateOf(ProductSizePriceResponseV3())
    private val screenName = javaClass.simpleName

    private val wishlistUiState = MutableStateFlow<UIState?>(UIState.LoadingState)
    val wishlistUiFlow: StateFlow<UIState?> = wishlistUiState.asStateFlow()

    private var pincodeInput = MutableStateFlow("")
    private var pincode = mutableStateOf("")
    private val couponCode = mutableStateOf("")

    @Suppress("unused")
    private var bagVisible = mutableStateOf(true)

    private val homeUiState = MutableStateFlow<HomeUIState?>(HomeUIState.Loading)

    private var locality: MutableState<GetLocality> = mutableStateOf(GetLocality())

    private val productList = MutableStateFlow(mutableListOf<Any?>())
    val productListFlow: StateFlow<MutableList<Any?>> = productList.asStateFlow()

    private val orderUiState = MutableStateFlow<UIState?>(UIState.LoadingState)
    val orderUiFlow: StateFlow<UIState?> = orderUiState.asStateFlow()

    /**
     * The fetch starts on construction. A null response leaves followIds and wishlistIds
     * untouched.
     */
    init {
        // Initial fetch for the "products" type
        fetchFollowIds("products")
    }

    fun getPincode(): MutableState<String> = pincode
    fun setCouponCode(couponCode: String) {
        this.couponCode.value = couponCode
    }

    /**
     * This returns the live state holder, so callers can read and write the count directly.
     */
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
        // This stores the caller's list itself, so a later updateFollowIds clears and refills the
        // caller's list.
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
        item: CartProductInfo?, operation: CartActionType, onResponse: (Boolean, Any?) -> Unit
    ): Unit {
        // This catch covers only the launch call. An exception thrown inside the launched block
        // goes to viewModelScope's handling, not to this logger. The same holds for every try that
        // wraps viewModelScope.launch below.
        try {
            viewModelScope.launch {
                val response = appClient?.updateCartItem(item, quantity, itemIndex, operation)
                // This callback runs on viewModelScope's main dispatcher, unlike most callbacks
                // here, which run on Dispatchers.IO. Success means any non-null response, and a
                // null appClient also reports false.
                onResponse(response != null, response)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun refreshCart(): Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    appClient?.refreshCart()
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
                    val response = appClient?.refreshOrderList()
                    // SuccessState is set even when the response is null.
                    orderUiState.update { UIState.SuccessState(response) }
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
                    // bagSummary becomes null when appClient is null.
                    bagSummary.value = appClient?.refreshBagSummary()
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
                    appClient?.getBagItems(id)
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
                    appClient?.getBagItemsCount(id)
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
                    val response = appClient?.getFollowIds(type)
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
                    // onResponse is invoked on Dispatchers.IO, not on the main thread.
                    onResponse(appClient?.loadItemById(id))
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
                    val response = appClient?.loadPageProducts(id, uids)
                    // wishlistUiState becomes SuccessState even when the response is null.
                    wishlistUiState.update { UIState.SuccessState(response) }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun loadHomeProducts(uids: String) : Unit {
        try {
            // When offline, this returns before touching homeUiState, so the previous state stays.
            if (!NetworkUtils.isConnected(ValnodorApplication.mInstance)) return
            homeUiState.update { HomeUIState.Loading }
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    dyRepository.loadHomeProducts(uids)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun applyCoupon(couponCode: String, id: String, onResponse: (Any?) -> Unit) : Unit {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // onResponse is invoked on Dispatchers.IO with the raw response, which may be
                    // null.
                    onResponse(appClient?.applyCoupon(id, couponCode))
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun updateAddresses(address: ArrayList<Any?>) : Unit {
        try {
            // The whole address state is replaced by a success holding exactly the given list.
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
     * Worked example: rating_sum 43 and rating_count 10 give 4.3. A sum of 17 and a count of 4
     * give 4.25, which rounds HALF_UP to 4.3. An empty list gives (0.0, "").
     */
    fun calculateRating(meta: ArrayList<CustomMetaFields>): Pair<Double, String> {
        var reviewCount = ""
        var ratingSum = 0.0
        var ratingCount = 0.0

        // Extract values from metaFields
        for (field in meta) {
            // Unknown keys are ignored, and a repeated key keeps its last value. A non-numeric
            // rating value throws NumberFormatException, which nothing here catches.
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

        // The BigDecimal is built from the double's decimal string, so 4.25 rounds as written
        // rather than from its nearest binary value.
        return Pair(roundedRating, reviewCount)
    }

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
        // The state is set to Success2(true) before the request is sent and is not changed by its
        // outcome.
        cartUiState.update { CartUIState.Success2(true) }
        val gson = Gson()
        val jsonString = gson.toJson(productprice.value.a())
        // Gson turns the price object into a generic map. With a raw HashMap target, JSON numbers
        // come back as Double, so a 5 in the source object is sent as 5.0.
        val hashMap: HashMap<*, *>? = gson.fromJson(jsonString, HashMap::class.java)
        // addProductCart is one instance shared by both add methods. Every call overwrites its
        // fields, and the request list holds that same object, not a copy.
        addProductCart.b(itemId)
        addProductCart.c(itemSize)
        addProductCart.e(sellerId)
        addProductCart.f(storeId)
        // A non-numeric quantity throws NumberFormatException here. This runs before the try, so
        // the caller receives it.
        addProductCart.d(quantity.toInt())

        addProductCart.a(hashMap)
        val addProductCartList = arrayListOf<AddProductCart>()
        addProductCartList.add(addProductCart)

        val addCartRequest = AddCartRequest()
        addCartRequest.a(addProductCartList)
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.addItemToBag(addCartRequest)
                    // Success is reported for any non-null response, and onResponse runs on
                    // Dispatchers.IO.
                    onResponse(response != null, response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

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
        // The state is set before the request, as in the legacy path, and is not changed by the
        // result.
        legacyCartUiState.update { CartUIState.Success2(true) }
        val gson = Gson()

        val jsonString = gson.toJson(productprice.value.a())
        val hashMap: HashMap<*, *>? = gson.fromJson(jsonString, HashMap::class.java)
        addProductCart.b(itemId)
        addProductCart.c(itemSize)
        addProductCart.e(sellerId)
        addProductCart.f(storeId)
        // A non-numeric quantity throws NumberFormatException here. This runs before the try, so
        // the caller receives it.
        addProductCart.d(quantity.toInt())

        addProductCart.a(hashMap)
        val addProductCartList = arrayListOf<AddProductCart>()
        addProductCartList.add(addProductCart)

        val addCartRequest = AddCartRequest()
        addCartRequest.a(addProductCartList)
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.addItemToBag(addCartRequest)
                    // Success is reported for any non-null response, and onResponse runs on
                    // Dispatchers.IO.
                    onResponse(response != null, response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun fetchCartItemsByType(
        type: String, id: Int, onResponse: (Any?) -> Unit
    ) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    onResponse(appClient?.fetchCartItemsByType(type, id))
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
                    val response = appClient?.fetchItemsByType(type, id)
                    onResponse(response != null, response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    fun callProductSize(slug: String, toBag: (Any?) -> Unit = {}) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.getProductSizes(slug)
                    // A null response keeps the previously loaded sizes.
                    if (response != null) {
                        productSizes.value = response
                    }
                    // The price is fetched even when the size response is null. toBag receives the
                    // price response, which may be null.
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
                    val response = appClient?.fetchProductDetail(id)
                    onResult(response != null, response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * By default, a found locality refetches the price for the slug from CdnConfig. onError always
     * receives null, and it fires when the locality response or appClient is null.
     */
    fun callPincodeApi(
        pincode: String,
        onSuccessResponse: (GetLocality) -> Unit = { callProductPrice(CdnConfig.getProductSlug()) },
        onError: (Any?) -> Unit = {}
    ) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.getLocality(pincode)
                    if (response != null) {
                        locality.value = response
                        onSuccessResponse(response)
                    } else {
                        onError(null)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * toBag is called even when the response is null. In that case productPriceResponse keeps its
     * previous value.
     */
    private fun callProductPrice(slug: String, toBag: (Any?) -> Unit = {}) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.getProductPrice(slug)
                    if (response != null) {
                        productPriceResponse.value = response
                    }
                    toBag(response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun loadProducts(slug: String) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val response = appClient?.loadProducts(slug)
                    // A null response becomes an empty list rather than keeping the previous one.
                    productList.update { response?.toMutableList() ?: mutableListOf() }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    private fun updateFollowIds(followIdsResponse: FollowIdsResponse) {
        // Clearing first makes the ids reflect only this response. The three id groups are
        // appended in order, and duplicates across groups are kept.
        wishlistIds.clear()
        val data = followIdsResponse.a()?.c()
        data?.toList()?.let {
            wishlistIds.addAll(it.map { dto -> dto.toInt() })
        }
        val data2 = followIdsResponse.a()?.b()
        data2?.toList()?.let { data2 ->
            wishlistIds.addAll(data2.map { dto -> dto.toInt() })
        }
        val data3 = followIdsResponse.a()?.a()
        data3?.toList()?.let {
            wishlistIds.addAll(it.map { dto -> dto.toInt() })
        }
        RtssLog.logDebugTagged("check_list--1", wishlistIds.toString())
    }

}
