/*
 * Runs a product listing screen: fetchProducts turns pageSchema, brandId and the search text into
 * a filter query, wraps a ProductListingPager in a Paging flow published as filterState, and loads
 * brand or collection detail alongside it. Each listing response the pager reports goes through
 * applyListingResponse, which refreshes filters, sort options and uiStateFlow. While namesLoaded
 * is false, it also starts a chain: fetchPageSchema loads the theme, fetchThemeAndPage loads the
 * page sections into productItems, and fetchDynamicYield collects engagement data and emits the
 * matched sections into dyItemsFlow. All network work runs on Dispatchers.IO in viewModelScope, so
 * clearing the ViewModel cancels it.
 */
package com.galsavik.valnodor.plp

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.R
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.catalog.BrandDetailResponse
import com.sdk.application.catalog.CollectionDetailResponse
import com.sdk.application.catalog.ProductFilters
import com.sdk.application.catalog.ProductFiltersValue
import com.sdk.application.catalog.ProductListingDetail
import com.sdk.application.catalog.ProductListingResponse
import com.sdk.application.catalog.ProductSortOn
import com.sdk.common.FdkError
import app.config.CommonRepository
import app.dy.EngagementApi
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import listing.ListingType
import org.json.JSONException
import org.json.JSONObject
import paging.ProductListingPager
import retrofit2.Response
import app.deeplink.ServiceLocator
import toast.ToastColors
import app.toast.ToastModel

/**
 * When appClient is null, the detail, theme and page requests return without effect and the pager
 * is built with a null source. dyRepository supplies the engagement flow read by
 * fetchDynamicYield.
 */
class PLPViewModel(
    private val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository,
    private val dyRepository: EngagementApi
) : ViewModel() {
    val TAG = PLPViewModel::class.java.simpleName
    var hasMore: Boolean = false
    /**
     * Holds the very list reference passed to updateFilters, not a copy, and is null until that
     * first call.
     */
    var activeFilters: ArrayList<ProductFiltersValue>? = null
        private set
    /**
     * Once applyListingResponse sets this to true it stops calling fetchPageSchema. Because the
     * flag is public, setting it back to false makes the next listing response fetch the schema
     * again.
     */
    var namesLoaded = false
    /**
     * Starts as Empty and becomes Success2 carrying the latest non-null listing response. A null
     * response leaves the previous state in place.
     */
    private val _uiState = MutableStateFlow<PLPUIState>(PLPUIState.Empty)
    val uiStateFlow: StateFlow<PLPUIState> = _uiState.asStateFlow()
    /**
     * Both lists start with one default-constructed entry and are replaced on every listing
     * response, with an empty list when the response is null.
     */
    var filters: List<ProductFilters> = listOf(ProductFilters())
    var sortOptions: List<ProductSortOn> = listOf(ProductSortOn())
    /**
     * Maps a filter name to its allowed values; fetchProducts reads it to build the query string.
     * Key iteration order sets the order of the ":::" segments in that query.
     */
    var pageSchema = mutableStateMapOf<String, ArrayList<String>>()
    /**
     * Serves as the brand filter value, the collection slug given to the pager, the id for brand
     * and collection detail requests, and part of the page id in applyListingResponse.
     */
    var brandId = ""
    var slug = ""
    var brandDetail = mutableStateOf(BrandDetailResponse())
    var collectionDetail = mutableStateOf(CollectionDetailResponse())
    /**
     * Replaced by the items of each response passed to applyListingResponse, so it holds only the
     * most recent response's items.
     */
    var productListings = arrayListOf(ProductListingDetail())
    /**
     * Set to the response's item_total converted to text; this becomes the string "null" when the
     * response or its page is null.
     */
    var pageTitle = mutableStateOf("")


    /**
     * Reassigned, not emitted into: a collector of the earlier flow keeps the earlier pager. It is
     * snapshot state, so a composable reading it reads it again after fetchProducts.
     */
    var filterState: Flow<PagingData<ProductListingDetail>> by mutableStateOf(MutableStateFlow(PagingData.empty()))
    var pageNumber = mutableStateOf(0)
    /**
     * fetchProducts sets this to false when a fetch starts, and applyListingResponse sets it to
     * true only for a non-null response.
     */
    var loadingState = mutableStateOf(false)

    /**
     * Section list decoded by fetchThemeAndPage. fetchDynamicYield reads it on every engagement
     * emission and mutates the matched entries in place.
     */
    private var productItems = ArrayList<Sections>()
    /**
     * Receives only the "dy_mobile" sections that matched an engagement campaign. It keeps its
     * previous value whenever productItems is empty.
     */
    val dyItemsFlow = MutableStateFlow(ArrayList<Sections>())
    val dyItemsState = dyItemsFlow.asStateFlow()

    /**
     * The last filter query built by fetchProducts, for example "brand:42:::size:M" in the
     * products branch.
     */
    var queryString = ""
    /**
     * Written only by fetchProducts from its q argument. When it is non-empty,
     * applyListingResponse uses a "search-" page id and sends an empty page identifier.
     */
    var searchQuery = ""
        private set
    /**
     * callPLPApi passes this as the sortOn argument of fetchProducts.
     */
    var sortValue = ""
    var sortApplied = false

    var headerState = mutableStateOf(ValnodorHeader())
    /**
     * Gate for fetchProducts: a pager is built only while this is true, and each successful branch
     * sets it back to false.
     */
    var isFirstLoad: Boolean = true

    /**
     * Holds the engagement collection started by fetchDynamicYield so a later call can cancel it
     * and only one collector stays active.
     */
    private var pagingJob: Job? = null

    fun updateFilters(filters: ArrayList<ProductFiltersValue>) {
        activeFilters = filters
    }

    /**
     * Resets isFirstLoad first so fetchProducts actually builds a new pager. Without the reset,
     * any call after the first load only logs and launches a coroutine that does nothing.
     */
    fun callPLPApi(type: String?, q: String) {
        isFirstLoad = true
        fetchProducts(type, sortValue, q)
    }

    /**
     * Called from the pager's moreData callback each time listing data arrives. It updates the
     * listing fields, records the query id in CdnConfig and, on the first call only, starts the
     * page-schema chain using ids derived from searchQuery, brandId and the custom-attribute
     * filters.
     */
    private fun applyListingResponse(
        data: ProductListingResponse?,
        productType: ListingType
    ) {
        // Reads searchQuery, not the type argument, so fetchProducts must set searchQuery before
        // the pager runs; it does this before launching.
        filters = data?.filters ?: emptyList()
        sortOptions = data?.sortOn ?: emptyList()
        productListings = data?.items ?: arrayListOf()
        if (data != null) {
            loadingState.value = true
            _uiState.update {
                PLPUIState.Success2(data)
            }
        }
        // The attribute may be a string or a list. A list contributes its first element when that
        // element is a string, so ["x1"] gives "x1" while [5] or a map gives "". A missing
        // attribute also gives "".
        val algoliaId =
            data?.items?.firstOrNull()?.attributes?.get("algolia_query_id")?.let { value ->
                when (value) {
                    is String -> value
                    is List<*> -> value.firstOrNull() as? String ?: ""
                    else -> ""
                }
            } ?: ""

        // The extracted query id is stored in CdnConfig.appVersion on every response, so an empty
        // id overwrites a previous one.
        CdnConfig.appVersion = algoliaId

        if (!namesLoaded) {
            // Keeps filters whose key name is one of the three custom attributes and joins the
            // first value of each with commas. Two matches with first values "a" and "b" give
            // "a,b"; a match without values contributes the text "null".
            val customFields = filters.filter { it.key?.name in listOf("custom-attribute-1", "custom-attribute-2", "custom-attribute-3")
            }.joinToString(",") { it.values?.firstOrNull()?.value.toString() }
            // The custom-attribute list is used only for an unsearched collection; every other
            // case sends an empty identifier.
            val pageIdentifier = if (searchQuery.isEmpty() && productType == ListingType.COLLECTION) {
                customFields
            } else {   ""   }
            // With searchQuery "shoes", the id is "search-shoes". With no search and brandId
            // "summer", a COLLECTION becomes "collection-summer" and a PRODUCT becomes
            // "brand-summer"; any other listing type gives "".
            val pageId = if (searchQuery.isEmpty()) {
                when (productType) {
                    ListingType.PRODUCT -> "brand-$brandId"
                    ListingType.COLLECTION -> "collection-$brandId"
                    else -> ""
                }
            } else {   "search-$searchQuery"   }
            // Starts the network chain before namesLoaded is set. A later response cannot start it
            // again, even if this attempt fails or the device is offline.
            fetchPageSchema(pageIdentifier, pageId)
            namesLoaded = true
        }
    }

    /**
     * Builds and publishes a new paging flow for type "collection", "products" or "brand", but
     * only while isFirstLoad is true. onSuccess runs from the pager's callback for each listing
     * response, before applyListingResponse. The sortOn and q arguments are handed to the pager
     * unchanged.
     */
    fun fetchProducts(
        type: String?,
        sortOn: String = "",
        q: String = "",
        onSuccess: (() -> Unit) = {}
    ) {
        try {
            // Stored before launching so that applyListingResponse, which runs later from the
            // pager callback, sees this search text.
            this.searchQuery = q
            loadingState.value = false
            RtssLog.logDebugTagged("getPLPList", type+"   "+isFirstLoad + "  "+brandId)
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    if(isFirstLoad) {
                        // The when has no else branch, so any other type does nothing and leaves
                        // isFirstLoad true.
                        when (type) {
                            "collection" -> {
                                var filterValue = ""
                                RtssLog.logDebugTagged("QUERY>>>--", pageSchema.toMap().toString())
                                // Builds name:value1||value2 segments separated by ":::". For
                                // example {"color":["red","blue"], "size":["M"]} becomes
                                // "color:red||blue:::size:M". Keys with null or empty value lists
                                // are skipped.
                                if (pageSchema.isNotEmpty()) {
                                    pageSchema.keys.forEachIndexed { itemIdx, name ->
                                        RtssLog.logDebugTagged("QUERY>>>", name)
                                        RtssLog.logDebugTagged(
                                            "QUERY>>>",
                                            (pageSchema[name] ?: "").toString()
                                        )
                                        val values = pageSchema[name]
                                        // The first key never gets a separator. Later keys get
                                        // ":::" only if something was already appended, so an
                                        // empty first key does not leave a leading ":::".
                                        if (itemIdx == 0) {
                                            if (!values.isNullOrEmpty()) {
                                                RtssLog.logDebugTagged(
                                                    "QUERY>>>",
                                                    values.toString()
                                                )
                                                filterValue += name + ":" + values.joinToString("||")
                                            }
                                        } else {
                                            if (!values.isNullOrEmpty()) {
                                                RtssLog.logDebugTagged(
                                                    "QUERY>>>",
                                                    values.toString()
                                                )
                                                filterValue += (if (filterValue.isNotEmpty()) ":::" else "") + name + ":" + values.joinToString(
                                                    "||"
                                                )
                                            }
                                        }
                                        // Assigned inside the loop, so queryString is left
                                        // unchanged when pageSchema is empty.
                                        queryString = filterValue
                                    }
                                }
                                // Starts the collection detail request in its own coroutine, so it
                                // runs in parallel with pager setup rather than before it.
                                fetchBrands()
                                RtssLog.logDebugTagged("QUERY>>>+++", filterValue)
                                val pagingSource = ProductListingPager(
                                    source = appClient,
                                    query = filterValue,
                                    q = q,
                                    selectedSlug = brandId,
                                    sortOn = sortOn,
                                    type = ListingType.COLLECTION,
                                    moreData = { listingData ->
                                        pageTitle.value = listingData?.page?.item_total.toString()
                                        onSuccess.invoke()
                                        applyListingResponse(listingData,ListingType.COLLECTION)
                                    })
                                // Cleared before filterState is reassigned, unlike the products
                                // branch, which clears it only after its detail request finishes.
                                isFirstLoad = false
                                // cachedIn ties the cached pages to viewModelScope. The factory
                                // hands back the same pager instance built above on every call.
                                filterState =
                                    Pager(
                                        config = createPagingConfig(),
                                        initialKey = null,
                                        pagingSourceFactory = { pagingSource },
                                    ).flow.cachedIn(viewModelScope)
                            }

                            "products", "brand" -> {
                                // With brandId "42" the query starts as "brand:42". Each schema
                                // key then appends ":::name:values", for example
                                // "brand:42:::size:M".
                                var filterValue = if (brandId.isNotEmpty()) "brand:$brandId" else ""

                                // A search drops the brand prefix. Schema segments are still
                                // appended with their leading ":::", so the query then starts with
                                // ":::".
                                if (q.isNotEmpty()) filterValue = ""

                                RtssLog.logDebugTagged("QUERY>>>", pageSchema.toString())
                                if (pageSchema.isNotEmpty()) {
                                    pageSchema.keys.forEach { name ->
                                        RtssLog.logDebugTagged("QUERY>>>", name)
                                        RtssLog.logDebugTagged(
                                            "QUERY>>>",
                                            (pageSchema[name] ?: "").toString()
                                        )

                                        val values = pageSchema[name]
                                        if (!values.isNullOrEmpty()) {
                                            RtssLog.logDebugTagged(
                                                "QUERY>>>",
                                                values.toString()
                                            )
                                            filterValue += ":::$name:${values.joinToString("||")}"
                                        }
                                    }
                                }
                                queryString = filterValue

                                RtssLog.logDebugTagged("QUERY>>>", filterValue)
                                RtssLog.logDebugTagged("check_paging-->>", "3")
                                // Unlike the collection branch, this pager is given no
                                // selectedSlug; the brand reaches it only through the query
                                // string.
                                val pagingSource = ProductListingPager(
                                    source = appClient,
                                    query = filterValue,
                                    q = q,
                                    sortOn = sortOn,
                                    type = ListingType.PRODUCT,
                                    moreData = { listingData ->
                                        pageTitle.value = listingData?.page?.item_total.toString()
                                        onSuccess.invoke()
                                        applyListingResponse(listingData,ListingType.PRODUCT)
                                    }
                                )

                                filterState =
                                    Pager(
                                        config = createPagingConfig(),
                                        initialKey = null,
                                        pagingSourceFactory = { pagingSource },
                                    ).flow.cachedIn(viewModelScope)
                                // Runs inside the same IO coroutine after filterState is set, so
                                // isFirstLoad stays true until the brand detail request and its
                                // handling finish.
                                val catalogStore = appClient?.pushService
                                val response = catalogStore?.getBrandDetail(brandId)
                                response?.let {
                                    handleDetailResponse<BrandDetailResponse>(it) {
                                        brandDetail.value = it
                                    }
                                }
                                isFirstLoad = false
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }
    /**
     * The prefix field carries the drawable's numeric resource id converted to text, and a null
     * message becomes an empty string.
     */
    private fun errorToast(message: String?): ToastModel {
        return ToastModel(
            status = "apiError",
            color = Color(ToastColors.ERROR_COLOR.color),
            prefix = R.drawable.ic_sortfiltercloseicon.toString(),
            message = message ?: ""
        )
    }
    /**
     * Shared handler for detail responses. With no connection it shows an error toast and does not
     * read the response. Otherwise it treats non-200/201 codes, or a null body on a non-HEAD
     * request, as failures, parses the error body into FdkError and shows its message. On success
     * it casts the body to T and passes it to onSuccess. Each failure ends in a toast and none is
     * rethrown.
     */
    private suspend inline fun <reified T> handleDetailResponse(
        response: Response<*>,
        crossinline onSuccess: (T) -> Unit
    ) {
        // A missing application context counts as offline.
        val ctx= AppContextHolder.context?.let {  DeviceInfo.isNetworkConnected(it) } ?: false
        if (!ctx) {
            val error = FdkError(message = "Please check your internet and try again", status = -1)
            RtssLog.logDebugTagged("getPlp_brands", "null " + error.message)
            ViewUtils.showToast(errorToast(error.message))
        } else {
            AuthRepository.initDataLoader()
            try {
                // && binds tighter than ||. A 204 with no body on a GET fails through the second
                // clause, a 404 fails through the first, and a 200 with a body passes.
                if (response.code() != 200 && response.code() != 201 ||
                    response.body() == null && response.raw().request.method != "HEAD"
                ) {
                    val raw = (response.errorBody()?.string() ?: "")
                    // An empty or non-JSON error body makes JSONObject throw. The JSONException
                    // catch below then shows "Something went wrong" instead of the server message.
                    val errorMessage = org.json.JSONObject(raw).toString()
                    val error = ApiClientRegistry.gson
                        .fromJson(errorMessage, FdkError::class.java)
                    error.status = response.code()
                    error.rawError = errorMessage
                    RtssLog.logDebugTagged(
                        "getPlp_brands",
                        "null " + error.message
                    )
                    ViewUtils.showToast(errorToast(error.message))
                } else {
                    val typedValue = TypedValue2(response.body(), response.headers())
                    // T is reified, so this is a checked cast. A body of another type throws
                    // ClassCastException and is reported by the general catch.
                    val value = typedValue.value as T?
                    RtssLog.logDebugTagged(
                        "getPlp_brands",
                        value.toString() + " " + null
                    )
                    if (value != null) onSuccess(value)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                val error = FdkError(
                    exception = e.javaClass.canonicalName,
                    message = "Something went wrong",
                    status = 500
                )
                RtssLog.logDebugTagged("getPlp_brands", "null " + error.message)
                ViewUtils.showToast(errorToast(error.message))
            } catch (e: Exception) {
                e.printStackTrace()
                val error = FdkError(message = e.message, status = 500)
                RtssLog.logDebugTagged("getPlp_brands", "null " + error.message)
                ViewUtils.showToast(errorToast(error.message))
            }
        }
    }

    /**
     * Requests the collection detail for brandId and stores it in collectionDetail through
     * handleDetailResponse. The request runs in its own IO coroutine.
     */
    private fun fetchBrands() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // A missing client or a null response ends the coroutine quietly, with no toast.
                val catalogStore = appClient?.pushService ?: return@launch
                val response = catalogStore.getCollectionDetail(brandId) ?: return@launch
                handleDetailResponse<CollectionDetailResponse>(response) { response ->
                    collectionDetail.value = response
                }
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Collects the engagement flow for the given page identifier and location. On each emission it
     * pairs every "dy_mobile" section in productItems with the engagement entry whose campaign
     * name equals the section's campaign value, and emits only the paired sections.
     */
    private fun fetchDynamicYield(names: String, location: String) {
        try {
            // Cancels the previous collection so two collectors never emit into dyItemsFlow at the
            // same time.
            pagingJob?.cancel()

            pagingJob = viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val dy =
                        dyRepository.updateEngagement("", names, location)
                    // collectLatest abandons the handling of an emission as soon as a newer one
                    // arrives.
                    dy.collectLatest {
                        RtssLog.logDebugTagged(TAG,"line 103")
                        val tempItems = ArrayList<Sections>()

                        if (productItems.isNotEmpty()) {
                            // Only sections named "dy_mobile" that have a non-empty campaign value
                            // are considered. A section without a matching engagement entry is
                            // left out of the emitted list.
                            productItems.forEach { item ->
                                if (item.name == "dy_mobile") {
                                    RtssLog.logDebugTagged(TAG + "DY MObile", item.label ?: "")
                                    val campaignId = item.props?.campagin?.value
                                    if (!campaignId.isNullOrEmpty()) {
                                        RtssLog.logDebugTagged(TAG, campaignId)
                                        val dyItem = it.data.firstOrNull { dyItem ->
                                            dyItem.meta?.campaignName == campaignId
                                        }
                                        if (dyItem != null) {
                                            RtssLog.logDebugTagged(TAG + "DY Item",
                                                dyItem.meta?.campaignName ?: ""
                                            )
                                            // Writes into the shared section object, so
                                            // productItems itself also carries the engagement data
                                            // after this.
                                            item.apply {
                                                meta = dyItem.meta?.custom
                                                metaData = dyItem.meta
                                                items = ArrayList(dyItem.items)
                                            }
                                            tempItems.add(item)
                                        }
                                        RtssLog.logDebugTagged("check_list", tempItems.toString())
                                    }
                                }
                            }
                            // Each emission is a fresh list. When productItems is empty nothing is
                            // emitted, and collectors keep the earlier list.
                            dyItemsFlow.emit(tempItems)
                        }
                    }
                }
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Pages of 20 items with placeholders disabled, so the list holds only loaded items.
     */
    private fun createPagingConfig(): PagingConfig {
        val pageSize = 20
        return PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = false
        )
    }

    /**
     * Loads the active theme. When it has an id and a non-empty name, it passes the theme id with
     * the given names and location to fetchThemeAndPage. Failures are only logged, never shown to
     * the user. When offline at call time, nothing is launched.
     */
    fun fetchPageSchema(names: String, location: String) {
        try {

            if (AppContextHolder.context?.let { DeviceInfo.isNetworkConnected(it) } == true) {
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        val themeStore = appClient?.settingsService ?: run {
                            RtssLog.logDebugTagged(TAG, "---")
                            return@withContext
                        }
                        val response = themeStore.fetchTheme() ?: run {
                            RtssLog.logDebugTagged(TAG, "---")
                            return@withContext
                        }

                        // Connectivity is checked again after fetchTheme returns, so a connection
                        // lost during the request stops processing without reading the response.
                        val ctx = AppContextHolder.context?.let { DeviceInfo.isNetworkConnected(it) } ?: false
                        if (!ctx) {
                            val error = FdkError(
                                message = "Please check your internet and try again", status = -1
                            )
                            RtssLog.logDebugTagged(TAG, "null " + error)
                            RtssLog.logDebugTagged(TAG, error.message ?: "")
                            return@withContext
                        }

                        AuthRepository.initDataLoader()
                        try {
                            // Uses the same failure test as handleDetailResponse: a code outside
                            // 200/201, or a null body on a non-HEAD request.
                            if (response.code() != 200 && response.code() != 201 ||
                                response.body() == null && response.raw().request.method != "HEAD"
                            ) {
                                val raw = response.errorBody()?.string() ?: ""
                                val errorMessage = org.json.JSONObject(raw).toString()
                                val error = ApiClientRegistry.gson
                                    .fromJson(errorMessage, FdkError::class.java)
                                error.status = response.code()
                                error.rawError = errorMessage
                                RtssLog.logDebugTagged(TAG, "null " + error)
                                RtssLog.logDebugTagged(TAG, error.message ?: "")
                            } else {
                                val typedValue = TypedValue2(
                                    response.body(), response.headers()
                                )
                                val schema = typedValue.value
                                RtssLog.logDebugTagged(
                                    TAG, schema.toString() + " " + null
                                )
                                schema?.let {
                                    val gson = Gson()
                                    val json = gson.toJson(it)
                                    RtssLog.logDebugTagged("HomeDashboardData", "+++++")
                                    RtssLog.logDebugTagged(TAG, json)
                                    RtssLog.logDebugTagged(
                                        TAG, it.id ?: ""
                                    )
                                    // Stored before the id check, so a theme without an id sets
                                    // deviceId to the text "null".
                                    CdnConfig.deviceId = it.id.toString()
                                    // The page request needs both a theme id and a non-empty theme
                                    // name; otherwise the chain stops here.
                                    it.id?.let { themeId ->
                                        if (!it.name.isNullOrEmpty()) {
                                            fetchThemeAndPage(themeId, names, location)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            val error = FdkError(
                                exception = e.javaClass.canonicalName,
                                message = "Something went wrong",
                                status = 500
                            )
                            RtssLog.logDebugTagged(TAG, "null " + error)
                            RtssLog.logDebugTagged(TAG, error.message ?: "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val error = FdkError(message = e.message, status = 500)
                            RtssLog.logDebugTagged(TAG, "null " + error)
                            RtssLog.logDebugTagged(TAG, error.message ?: "")
                        }
                    }
                }
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }
    /**
     * Requests the product-listing page of the given theme and replaces productItems with its
     * sections. It then starts fetchDynamicYield with the names and location it was given. It uses
     * the same connectivity and failure handling as fetchPageSchema and only logs errors.
     */
    fun fetchThemeAndPage(id: String, names: String, location: String) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val themeStore = appClient?.settingsService ?: return@withContext
                    // The page identifier comes from ViewUtils' theme page values, not from the
                    // arguments.
                    val themePages = ViewUtils.getThemePageValues().productListing
                    val response = themeStore.getPage(id, themePages) ?: return@withContext
                    // Checked after getPage returns, so going offline mid-request drops the
                    // response.
                    val ctx= AppContextHolder.context?.let {  DeviceInfo.isNetworkConnected(it) } ?: false
                    if (!ctx) {
                        val error = FdkError(
                            message = "Please check your internet and try again",
                            status = -1,
                        )
                        RtssLog.logDebugTagged("$TAG opo", "null " + error)
                        return@withContext
                    }
                    AuthRepository.initDataLoader()

                    try {
                        if (response.code() != 200 && response.code() != 201 ||
                            response.body() == null && response.raw().request.method != "HEAD"
                        ) {
                            val raw = response.errorBody()?.string() ?: ""
                            val errorMessage = org.json.JSONObject(raw).toString()
                            val error = ApiClientRegistry.gson
                                .fromJson(errorMessage, FdkError::class.java)
                            error.status = response.code()
                            error.rawError = errorMessage
                            RtssLog.logDebugTagged("$TAG opo", "null " + error)
                        } else {
                            val typedValue = TypedValue2(
                                response.body(), response.headers()
                            )
                            val pageSchemaValue = typedValue.value
                            RtssLog.logDebugTagged(
                                "$TAG opo",
                                pageSchemaValue.toString() + " " + null
                            )
                            pageSchemaValue?.let {
                                val gson = Gson()
                                val json = gson.toJson(it)
                                RtssLog.logDebugTagged("$TAG 121", json)
                                // fetchDynamicYield starts its own coroutine and reads
                                // productItems on each emission, so it is started only after
                                // the assignment below.
                                val sections = it.sections
                                if (sections != null) {
                                    // Sections are re-serialized with Gson and decoded with
                                    // kotlinx serialization into Sections objects.
                                    // ignoreUnknownKeys lets fields that Sections does not declare
                                    // pass without failing. Any decode failure lands in the
                                    // general catch, and productItems keeps its old value.
                                    val json = Json { ignoreUnknownKeys = true }
                                    val data = Gson().toJson(sections)
                                    val productListJson = json.decodeFromString<ArrayList<Sections>>(data)
                                    RtssLog.logDebugTagged("$TAG 2222", productListJson.size.toString())
                                    productItems = productListJson
                                }
                                // Runs even when the page has no sections, in which case it pairs
                                // engagement data with the previous productItems.
                                fetchDynamicYield(names, location)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val error = FdkError(
                            exception = e.javaClass.canonicalName,
                            message = "Something went wrong",
                            status = 500
                        )
                        RtssLog.logDebugTagged("$TAG opo", "null " + error)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val error = FdkError(message = e.message, status = 500)
                        RtssLog.logDebugTagged("$TAG opo", "null " + error)
                    }
                }
            }
        }catch (e:Exception){
            ExceptionLogger.logException(e)
        }
    }
}
