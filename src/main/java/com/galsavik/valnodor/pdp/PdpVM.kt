/*
 * Backs a product detail screen, holding its header config, sizes, prices, variants, rating,
 * wishlist and bag flags as Compose states and StateFlows that the UI reads. Creating the view
 * model starts the header config collection and two product loads, each in its own viewModelScope
 * coroutine, without waiting between them. Network work goes through the nullable appClient's
 * services, so with no client most calls end without changing state. Results are written into the
 * shared states, and some steps are handed to separate coroutine helpers that receive this view
 * model. The other methods format dates, attributes, return policy text and an averaged star
 * rating.
 */
package com.galsavik.valnodor.pdp

import com.galsavik.valnodor.homeDashboard.models.page.Sections
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.NetworkUtils
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.PromotionOffersResponse
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.catalog.ProductSizes
import com.sdk.application.catalog.ProductVariantsResponse
import com.sdk.application.share.ShortLinkReq
import com.sdk.common.FdkError
import app.deeplink.ServiceLocator
import app.dy.EngagementApi
import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.user.auth.AuthRepository
import app.config.CommonRepository
import app.context.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.json.JSONException

/**
 * appClient is nullable and every call through it uses safe calls, so a null client turns those
 * loads into no-ops instead of failures.
 */
class PdpVM(
    internal val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository,
    internal val dyRepository: EngagementApi
) : ViewModel() {

    /**
     * Holds "PdpVM", the simple class name, read through reflection once per instance.
     */
    val className: String = PdpVM::class.java.simpleName

    /**
     * The header starts in the loading state, and only loadInitialData moves it on, to Success; no
     * method here sets an error state for it.
     */
    internal val _headerState = MutableStateFlow<PDPHeaderUIState>(
        PDPHeaderUIState.PDPHeaderLoadingState
    )
    val headerStateFlow: StateFlow<PDPHeaderUIState> = _headerState.asStateFlow()

    internal val _pdpState = MutableStateFlow<PDPUIState>(PDPUIState.Empty)
    val pdpStateFlow: StateFlow<PDPUIState> = _pdpState.asStateFlow()

    /**
     * The private setters stop other classes from swapping the state holder, but the holder's
     * value can still be written from anywhere that can see it.
     */
    var productSizes: MutableState<ProductSizes> = mutableStateOf(ProductSizes())
        private set
    var sizeOptionsList: MutableState<ProductSizes> = mutableStateOf(ProductSizes())
        private set
    var productPrices: MutableState<ProductSizePriceResponseV3> =
        mutableStateOf(ProductSizePriceResponseV3())
        private set
    var _productVariants: MutableState<ProductVariantsResponse> =
        mutableStateOf(ProductVariantsResponse())
        private set
    /**
     * A plain property rather than a Compose state, so reading it does not trigger recomposition,
     * and it is not derived from _productVariants.
     */
    internal var variantList = ProductVariantsResponse().variants
    var promotionOffers: MutableState<PromotionOffersResponse> =
        mutableStateOf(PromotionOffersResponse())
        private set
    var reviewCount: MutableState<String> = mutableStateOf("")
        private set
    var rating: MutableDoubleState = mutableDoubleStateOf(0.0)
        private set
    var selectedVariant: MutableState<String> = mutableStateOf("")
        private set
    internal var isInWishlist = mutableStateOf(false)
    var cartQuantity: MutableIntState = mutableIntStateOf(0)
    private var productSlug = ""
    val isShareEnable = mutableStateOf(false)
    val isExpanded = mutableStateOf(false)
    val isAddedToBag = mutableStateOf<Boolean?>(null)
    val showVariantSheet = mutableStateOf(false)
    val selectedProductImage = mutableStateOf("")
    private var isVisible = mutableStateOf(true)

    /**
     * Internal, with no public read-only view; addToWishlist sets it to Loading before its
     * request.
     */
    internal val _homeState = MutableStateFlow<HomeUIState>(HomeUIState.Loading)

    /**
     * The mutable flow is public alongside its read-only view, so outside code can push
     * recommendation sections directly.
     */
    val _recommendations = MutableStateFlow<List<Sections>>(emptyList())
    val recommendations: StateFlow<List<Sections>> = _recommendations.asStateFlow()

    /**
     * Runs once per instance, in this order: header config collection, a log line, then
     * setSlugAndLoad and loadProduct, both given CdnConfig.sessionToken as the slug. Each call
     * only launches coroutines and returns, so the detail load and the size load proceed side by
     * side.
     */
    init {
        loadInitialData()
        RtssLog.log("check_pdp", "1")
        setSlugAndLoad(CdnConfig.sessionToken)
        loadProduct(CdnConfig.sessionToken)
    }

    private fun loadInitialData() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // collectLatest keeps collecting for the life of viewModelScope, so each new
                // config emission replaces the header state with a new Success; if the flow never
                // emits, the header stays loading.
                commonRepository.loadPdpConfig().collectLatest { response ->
                    _headerState.value = PDPHeaderUIState.Success(response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Only an explicit returnable == false gives the refusal text; otherwise the window and unit
     * are inlined, so a window of 7 with unit "days" gives "Easy 7 days returns " with a trailing
     * space.
     */
    fun getReturnPolicyText(): String {
        return if (productPrices.value.returnConfig?.returnable == false) {
            "This product is not returnable"
        } else {
            "Easy ${productPrices.value.returnConfig?.returnWindow} ${productPrices.value.returnConfig?.returnUnit} returns "
        }
    }

    /**
     * Reads rating fields from the product's custom metadata and stores an average rounded to one
     * decimal. A null or empty list leaves rating and reviewCount untouched; other keys and null
     * keys are ignored, and a repeated key keeps its last value.
     */
    fun applyRatingMetadata(pdpdata: ProductDetail) {
        if (pdpdata.customMeta.isNullOrEmpty()) return
        var ratingCount = 0.0
        var sum = 0.0
        pdpdata.customMeta?.forEach { metaField ->
            metaField.key?.let { key ->
                when (key) {
                    "rating_sum" -> sum = metaField.value?.toDouble() ?: 0.0
                    "rating_count" -> ratingCount = metaField.value?.toDouble() ?: 0.0
                    "review_count" -> reviewCount.value = metaField.value ?: ""
                }
            }
            // Recomputed after each field, so the value after the last field is what stays; a
            // count of zero skips the update. Going through the decimal string before HALF_UP
            // rounding turns a sum of 14 over 3 ratings, 4.666…, into 4.7, while 23 over 5 stays
            // 4.6.
            if (ratingCount != 0.0) rating.doubleValue =
                BigDecimal((sum / ratingCount).toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
        }
    }

    /**
     * Does nothing when the device is offline.
     */
    fun addToWishlist(uid: String, name: String) {
        try {
            // AppContextHolder must already hold a context; otherwise the `!!` throws, and that
            // throw is caught below and logged.
            if (NetworkUtils.isNetworkConnected(AppContextHolder.context!!)) {
                _homeState.update { HomeUIState.Loading }
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        // The uid is compared as an Int, so a non-numeric uid, a missing client or
                        // a missing body all leave the flag false.
                        isInWishlist.value = appClient?.pushService?.fetchFollowIds("products")?.body()?.data?.products?.contains(uid.toIntOrNull()) == true
                        // The page's theme sections and their DY recommendations, for the product's id
                        // and "product-<slug>" (updateProductDetailJob), after the Loading set above.
                        loadThemeSchema(uid, name)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Remembers the slug, then starts the detail and variant load on the IO dispatcher; the call
     * returns at once.
     */
    fun setSlugAndLoad(slug: String) {
        productSlug = slug
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    fetchProductData(slug)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * toBag defaults to a no-op, so init's call only loads and hands nothing on.
     */
    fun loadProduct(slug: String, toBag: (ProductSizes) -> Unit = {}) {
        try {
            // On the main thread, as loadSizes: the view model is made while the page composes,
            // and a worker's write to sizeOptionsList before that composition is applied is lost,
            // so the price call that reads it back would go out without a size.
            viewModelScope.launch {
                // toBag gets the sizes only once the first size's price is stored, so it is
                // never called when the price call fails.
                SizeFetchCoroutine(this@PdpVM, slug) { loadSizes(true, slug, toBag) }.run()
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Launched on viewModelScope's main dispatcher, so productSizes is written from the main
     * thread. With fromPDP false the sizes are stored but toBag is not called; a null client or
     * body changes nothing.
     */
    private fun loadSizes(fromPDP: Boolean, slug: String, toBag: (ProductSizes) -> Unit) {
        try {
            viewModelScope.launch {
                appClient?.pushService?.getProductSizes(slug)?.body()?.let { response ->
                    productSizes.value = response
                    if (fromPDP) toBag(response)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Fills sizeOptionsList, a holder separate from productSizes, so the two can hold responses
     * from different slugs or times.
     */
    fun refreshProduct(slug: String) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    appClient?.pushService?.getProductSizes(slug)?.body()?.let { response ->
                        sizeOptionsList.value = response
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /** Loads the price of the first size, then calls back with whether it was stored. */
    fun forwardAddToBag(fromSizeOptions: Boolean, slug: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            DispatchedLoadCoroutine(fromSizeOptions, this@PdpVM, slug, callback).run()
        }
    }

    /*For creating short link*/
    fun createShortLink(shortLinkReq: ShortLinkReq, onResponse: (UIState<*>) -> Unit) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Without a payment service or a response, the coroutine ends quietly and
                // onResponse is never called.
                val shareApi = appClient?.paymentService ?: return@launch
                val response = shareApi.createShortLink(shortLinkReq) ?: return@launch
                // An offline device or missing context yields an error state with status -1 and no
                // data, whatever the response held.
                if (AppContextHolder.getContext() == null ||
                    !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
                ) {
                    onResponse.invoke(
                        UIState.LoadingState.getUIState<Any>(
                            null,
                            FdkError(message = "Please check your internet and try again", status = -1)
                        )
                    )
                    return@launch
                }
                AuthRepository.initDataLoader()
                val error: FdkError
                try {
                    val uiState: UIState<*>
                    // Anything but 200/201, or a missing body on a non-HEAD request, is an error
                    if (response.code() != 200 && response.code() != 201 ||
                        response.body() == null && response.raw().request.method != "HEAD"
                    ) {
                        // A missing error body becomes an empty string; it and any body that is
                        // not a JSON object make JSONObject throw JSONException, which ends in the
                        // status-500 "Something went wrong" error. Otherwise the parsed error
                        // keeps the real HTTP code and the raw JSON.
                        val json = JSONObject(response.errorBody()?.string() ?: "").toString()
                        val fdkError = ApiClientRegistry.gson.fromJson(json, FdkError::class.java)
                        fdkError.status = response.code()
                        fdkError.rawError = json
                        uiState = UIState.LoadingState.getUIState<Any>(null, fdkError)
                    } else {
                        // Success pairs the body with the response headers in TypedValue2 and
                        // carries no error.
                        uiState = UIState.LoadingState.getUIState<Any>(
                            TypedValue2(response.body(), response.headers()),
                            null
                        )
                    }
                    onResponse.invoke(uiState)
                    return@launch
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // JSON failures record the exception's class name; other failures carry their
                    // message, both reported with status 500 by the single call after the catches.
                    error = FdkError(
                        message = "Something went wrong",
                        status = 500,
                        exception = e.javaClass.canonicalName
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    error = FdkError(message = e.message, status = 500)
                }
                onResponse.invoke(UIState.LoadingState.getUIState<Any>(null, error))
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Turns a timestamp with an offset such as "+05:30" or "Z" into day, full month name and year;
     * if parsing fails, the input comes back unchanged.
     */
    fun formatDate(dateString: String): String {
        return try {
            // Parse an ISO-8601 timestamp with offset
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val date = parser.parse(dateString)
            // Output as day, full month name and year
            val formatter = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
            // The formatter uses the device's default time zone, so the printed day is the local
            // day of that instant and can differ from the day written in the input.
            formatter.format(date)
        } catch (e: Exception) {
            dateString
        }
    }

    /** Converts a "yyyy-MM-dd'T'HH:mm:ss'Z'" timestamp to "EEE, MMM dd". */
    fun formatShortDate(dateString: String): String {
        // Only strings ending in a literal Z parse; an offset such as "+05:30" fails and the input
        // is returned as is.
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            val date = parser.parse(dateString)
            val formatter = SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH)
            formatter.format(date)
        } catch (e: Exception) {
            dateString // fallback to original if parsing fails
        }
    }

    /**
     * Lists keep only their String elements joined by ", ", so listOf("Red", 3, "Blue") gives
     * "Red, Blue"; a String passes through, and null or any other type gives "". The result is
     * logged before it is returned.
     */
    fun formatAttributes(data: Any?): String {
        return when (data) {
            is List<*> -> data
                .filterIsInstance<String>()
                .joinToString(separator = ", ")

            is String -> data
            else -> ""
        }.also {
            RtssLog.log("check_attributes", it)
        }
    }

    /* Add to cart */
    fun addToCart(uid: String, name: String, id: String) {
        // Hands id, uid and name to fetchProductDataJob on the IO dispatcher and returns at once;
        // this method itself changes no state.
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    fetchProductDataJob(id, uid, name)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**Function is to update wishlist*/
    private fun updateWishlist(toastMsg: String, errMsg: String) {
        // Connectivity picks the event: online emits a Snack with toastMsg, offline an Error with
        // errMsg. tryEmit on a StateFlow always succeeds, but an event equal to the current value
        // is not delivered to collectors again.
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    if (NetworkUtils.isNetworkConnected(AppContextHolder.context!!)) {
                        _pdpState.tryEmit(PDPUIState.Snack(toastMsg))
                    } else {
                        _pdpState.tryEmit(PDPUIState.Error(errMsg))
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /*To fetch the detail of the product*/
    private fun fetchProductData(slug: String) {
        try {
            // Launched from inside setSlugAndLoad's coroutine, so that caller's IO block does not
            // wait for it; within it, loadProductDetail finishes before the variant fetch starts.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    loadProductDetail(slug)
                    // Keeps variantList in step with _productVariants, both set from the same
                    // response.
                    VariantFetchCoroutine(this@PdpVM, slug).run()
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
