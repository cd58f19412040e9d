/*
 * Holds app-wide screen state as Compose state and StateFlows, and starts the background loads
 * that fill that state. Most public load methods launch a coroutine in viewModelScope, usually on
 * Dispatchers.IO, and pass this view model to an action object that reads and writes its fields.
 * Config loads collect flows from commonRepository and hand each emission to an apply action;
 * onConfigLoaded then triggers a tab bar refresh. Construction starts loadUserData and seeds the
 * location header's pin code, so the login state arrives asynchronously after the instance exists.
 * The later fields group state that the login, listing, notification, React Native, tab bar and
 * browse screens share.
 */
package com.galsavik.valnodor.ui

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.client.helper.DeviceInfo
import com.client.network.DataLoaderInitializer
import com.client.network.SdkClient
import com.google.gson.internal.LinkedTreeMap
import com.galsavik.valnodor.bag.addressmodels.AddressConfig
import com.galsavik.valnodor.bag.models.CartConfig
import com.galsavik.valnodor.bag.models.OrderConfig
import com.galsavik.valnodor.browse.state.CategoriesUIState
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.login.models.ProfileViewContent
import com.galsavik.valnodor.model.headerModels.ConfigurationKeys
import com.galsavik.valnodor.model.headerModels.HeaderFooterConfig
import notificationmodel.NotificationData
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.model.headerModels.TabbarViewContentDetail
import com.galsavik.valnodor.model.headerModels.ThemePageValue
import com.galsavik.valnodor.plp.models.PLPConfiguration
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.content.NavigationReference
import com.sdk.application.user.UserObjectSchema
import com.sdk.application.user.UserSchema
import com.sdk.common.FdkError
import com.sdk.common.LocationHeader
import app.context.AppContextHolder
import app.http.TypedValue2
import app.deeplink.ServiceLocator
import app.dy.EngagementApi
import app.http.ApiClientRegistry
import loader.AppDataLoader
import kotlinx.coroutines.flow.update
import app.config.CommonRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * commonRepository supplies the flows collected in loadStores, loadHeader and applyAddressConfig;
 * serviceLocator may be null, so anything using it must handle that.
 */
class MainViewModel(
    val commonRepository:CommonRepository,
    val serviceLocator: ServiceLocator?,
    val engagementApi: EngagementApi
) : ViewModel() {

    /**
     * Stays null until setItemsListFromList is called, and is separate from the items flow below.
     */
    var itemsList : ArrayList<Any>? = null

    /**
     * Writers change _items; collectors observe items, which is read-only, so they cannot change
     * it.
     */
    private val _items = MutableStateFlow(arrayListOf<Any>())
    val items = _items.asStateFlow()

    /**
     * Starts with one default ProfileViewContent rather than empty.
     */
    val profile = arrayListOf(ProfileViewContent())
    var valnodorHeader: ValnodorHeader = ValnodorHeader()
    var headerConfig:HeaderFooterConfig= HeaderFooterConfig()
        /**
         * Replaced only through setHeaderFooterConfig.
         */
        private set


    /**
     * For these state holders the private setter only stops other classes from swapping the holder
     * itself; they can still write .value, and Compose readers recompose on each change.
     */
    var userSchemaValue=  mutableStateOf<UserSchema>(UserSchema())
        private set


    var userData=  mutableStateOf<String>("")
        private set

    /**
     * Both flags start false.
     */
    var getUserSessionData= mutableStateOf<Pair<Boolean,Boolean>>(Pair(first = false,second = false))
        private set

    var isLoggedIn= mutableStateOf<Boolean>(value = false)
        private set

    var itemClickData: NavigationBean =NavigationBean()

    var isUserDataLoaded= mutableStateOf<Boolean>(false)
        private set

    var searchKeyword=  mutableStateOf<String>("")
        private set

    var basicNegotiationToken=  mutableStateOf<String>("")
        private set

    var pageIndex=  mutableIntStateOf(0)
        private set

    var getTabHide=  mutableStateOf<String>("")
        private set


    var clearTextState=  mutableStateOf<String>("")
        private set

    var isFreshData= mutableStateOf<Boolean>(true)
        private set

    var isLoginSuccess= mutableStateOf<Boolean>(false)
        private set


    var locationHeader: LocationHeader = LocationHeader()
        private set

    var locationTokenPair=  mutableStateOf<Pair<String, String>>(Pair("", ""))
        private set

    var isReloadTabbarContent=  mutableStateOf<Boolean>(false)
        private set

    var getPageLoading=  mutableStateOf<Boolean>(false)
        private set

    var apiCountForToken=  mutableStateOf<String>("")
        private set

    var apiCountForEmail=  mutableStateOf<String>("")
        private set

    var emailCounter=  mutableStateOf<Int>(0)
        private set

    /**
     * Unlike pageIndex, this holder is a val with a public value, so any screen can update it.
     */
    val pageIndexCount= mutableIntStateOf(0)
    val getEventHandler = mutableStateListOf<Boolean>()

    var dyConfigurations: ConfigurationKeys = ConfigurationKeys()
    var themePageValue: ThemePageValue = ThemePageValue()

    /**
     * Starts as an empty JSONObject; updateDY is the read-only view of the same flow.
     */
    val appUpdateState = MutableStateFlow(JSONObject())
    val updateDY = appUpdateState.asStateFlow()
    val isRefreshTabarAllow =  mutableStateOf<Boolean>(value = false)

    val isSwipeActivated =  mutableStateOf<Boolean>(value = false)

    /**
     * Starts with one element, -1, so it is never empty at first.
     */
    val indexList = mutableStateListOf(-1)

    /**
     * Holds -1 until a pin code is set.
     */
    val pinCode =  mutableStateOf<Int>(value = -1)


    /**
     * The initial tab state is a default TabbarViewContentDetail copied with "home" and 0 as its
     * first two properties.
     */
    var getTabbarViewContentDetail =  mutableStateOf<TabbarViewContentDetail>(
        value = TabbarViewContentDetail().copy("home", 0)
    )
        private set



    /**
     * Screens see Loading until a category load replaces it.
     */
    val categoriesState = MutableStateFlow<CategoriesUIState>(CategoriesUIState.Loading)
    val categories = categoriesState.asStateFlow()

    val tabbarState = MutableStateFlow(ArrayList<TabbarViewContentDetail>())

    val profileViewContent = mutableStateListOf<ProfileViewContent>()


    /**
     * Delegated properties, so title and isReady are read and written directly, without .value.
     */
    var title: String by mutableStateOf("")

    var isReady: Boolean by mutableStateOf(true)


    /**
     * Kotlin runs this block after the properties declared above it and before those declared
     * below, such as headerState and userIdState. Anything loadUserData touches must therefore be
     * declared above this block.
     */
    init {
        loadUserData()
        // Replaces locationHeader with a copy whose jiofavPincode comes from the stored pin code.
        locationHeader= locationHeader.copy(jiofavPincode= SharedPreferencesUtils.getPinCode()) ?: LocationHeader()
    }

    /**
     * With structural equality, writing a header equal to the current one does not make readers
     * recompose.
     */
    var headerState = mutableStateOf(
        value = ValnodorHeader(),
        policy = structuralEqualityPolicy()
    )
        private set
    val cartConfigState = mutableStateOf(CartConfig())
    val orderConfigState = mutableStateOf(OrderConfig())
    val plpConfiguration = mutableStateOf(PLPConfiguration())
    val addressConfigState = mutableStateOf(AddressConfig())

    /**
     * A Dp value that starts at zero.
     */
    val searchHistoryState = mutableStateOf(0.dp)

    /**
     * Starts on viewModelScope's dispatcher, then switches to IO; the action receives the inner
     * coroutine scope.
     */
    fun refreshData(){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RefreshDataAction(this@MainViewModel)(this)
            }
        }
    }

    /**
     * The try block only covers starting the coroutine; an exception thrown inside the action
     * surfaces in the coroutine, not in this catch.
     */
    fun loadConfigAndApply() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                LoadConfigAndApplyAction(this@MainViewModel)(this)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }



    fun submitEngagement(engagement: DyEngagement) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    SubmitEngagementAction(this@MainViewModel, engagement)(this)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * The three collections run one after another in the same coroutine, so the order config is
     * collected only after the cart flow completes, and the PLP config only after the order flow
     * completes.
     */
    fun loadStores(){
        try {
            viewModelScope.launch(){
                withContext(Dispatchers.IO) {
                    commonRepository.loadCartConfig().collectLatest { ApplyCartConfigAction(this@MainViewModel)(it) }
                    commonRepository.loadOrderConfig().collectLatest { ApplyOrderConfigAction(this@MainViewModel)(it) }
                    commonRepository.loadPlpConfig().collectLatest { PlpConfigurationUpdater(this@MainViewModel)(it) }
                }
            }
        }catch (e: Exception){
            ExceptionLogger.logException(e)
        }

    }

    /**
     * collectLatest cancels the handler for an earlier emission if it is still suspended when a
     * newer header/footer config arrives.
     */
    fun loadHeader(){
        try {
            viewModelScope.launch(Dispatchers.IO){
                commonRepository.loadHeaderFooterConfig().collectLatest { values ->
                    ApplyHeaderFooterConfigAction(this@MainViewModel)(values)
                }
            }
        }catch (e: Exception){
            ExceptionLogger.logException(e)
        }

    }


    /**
     * DeeplinkHandler runs on Dispatchers.IO, so any call it makes to getScreenData happens off
     * the main thread; url may be null.
     */
    fun handleDeeplink(url: Uri?,getScreenData:(values:NavigationBean)->Unit){
        try {
            viewModelScope.launch(Dispatchers.IO){
                DeeplinkHandler(url, this@MainViewModel, getScreenData).run()
            }
        }catch (e: Exception){
            ExceptionLogger.logException(e)
        }
    }


    fun loadCategories(){
        try {
            viewModelScope.launch(Dispatchers.IO){
                LoadCategoriesAction(this@MainViewModel)(this)
            }
        }catch (e: Exception){
            ExceptionLogger.logException(e)
        }

    }

    fun loadProfile(){
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    ProfileContentLoader(this@MainViewModel)(this)
                }
            }
        }catch (e: Exception){
            ExceptionLogger.logException(e)
        }
    }

    // Loads the signed-in user; without one, falls back to the session cookie.
    fun loadUserData(){
        viewModelScope.launch {
            var profileResponse: UserObjectSchema? = null
            // The safe calls make response null when there is no application client or user
            // service; profileResponse then stays null and the cookie path runs.
            val response = SdkClient.applicationClient?.userService?.getLoggedInUser()
            if(response != null){
                // Without a context or a network connection, the result is an error pair with
                // status -1, and no profile is read.
                val result = if (AppContextHolder.context != null &&
                    DeviceInfo.isNetworkConnected(AppContextHolder.context!!)
                ) {
                    val dataLoader: DataLoaderInitializer = AppDataLoader
                    dataLoader.initDataLoader()
                    try {
                        // Any status other than 200 or 201, or a null body on a non-HEAD request,
                        // counts as failure. For example, a 401 with a JSON error body becomes
                        // Pair(null, FdkError) with status 401 and that body as rawError.
                        if ((response.code() != 200 && response.code() != 201)
                            || (response.body() == null && response.raw().request.method != "HEAD")
                        ) {
                            // A missing error body gives JSONObject(""), which throws
                            // JSONException; the catch below then returns an error with status
                            // 500.
                            val errorJson = JSONObject(response.errorBody()?.string() ?: "").toString()
                            val error = ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                            error.status = response.code()
                            error.rawError = errorJson
                            Pair(null, error)
                        } else {
                            // On success the body and headers are wrapped together; only this
                            // branch leaves a non-null profile below.
                            Pair(TypedValue2(response.body(), response.headers()), null)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Pair(null, FdkError(e.javaClass.canonicalName, "Something went wrong", 500))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Pair(null, FdkError(null, e.message, 500))
                    }
                } else {
                    Pair(null, FdkError(null, "Please check your internet and try again", -1))
                }
                // Error pairs carry no value, so every failure leaves profileResponse null.
                profileResponse = result.first?.value
            }
            val userData = profileResponse?.user
            RtssLog.log("getUserData-->> $userData ${userData?.userId}")
            // A user whose userId is null or empty is treated as not logged in, for example an id
            // of "" falls through to the cookie path.
            if (userData?.userId?.isNotEmpty() == true){
                userSchemaValue.value = userData!!
                AppsFlyerLib.getInstance().setCustomerUserId(userSchemaValue.value.userId)
                this@MainViewModel.userData.value= userSchemaValue.value.firstName ?: ""
                isLoggedIn.value= true
                // Returning here skips the delay and the cookie fallback for a signed-in user.
                return@launch
            }
            isLoggedIn.value= false

            delay(1000)

            // Only the first cookie is used. If the list is null, empty or the first value is
            // null, basicNegotiationToken keeps its previous value and the AppsFlyer id is not
            // changed.
            val cookieList = AppContextHolder.getCookies()
            if (cookieList?.isNotEmpty() == true) {
                val cookie = cookieList[0]
                val s = cookie?.value
                if (s != null) {
                    basicNegotiationToken.value = s
                    AppsFlyerLib.getInstance().setCustomerUserId(basicNegotiationToken.value)
                }
            }
        }
    }

    fun updateEngagementStatus() {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    TrackEngagementJob(this@MainViewModel)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Returns true only when userSchemaValue holds a non-empty userId, which happens after
     * loadUserData stores a user. It returns false for the default schema or after clearSession.
     */
    fun isFirstLoadPending(): Boolean {
        return userSchemaValue.value.userId?.isNotEmpty() == true
    }

    /**
     * Unlike the other config loads, this one has no try block; each emitted address config goes
     * to ApplyAddressConfigAction.
     */
    fun applyAddressConfig(){
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.loadAddressConfig().collectLatest { values ->
                ApplyAddressConfigAction(this@MainViewModel)(values)
            }
        }
    }



    /**
     * Converts recursively: nested maps become JSONObjects, lists become JSONArrays, and other
     * values go in as they are. For example, {a={b=1}, c=[1, 2]} becomes {"a":{"b":1},"c":[1,2]}.
     * A null value makes org.json's put remove the key, so it is absent from the result.
     */
    fun parseJson(map: LinkedTreeMap<String, Any>): JSONObject {
        val jsonObject = JSONObject()
        map.entries.forEach { (key, value) ->
            when (value) {
                is LinkedTreeMap<*, *> -> {
                    jsonObject.put(key,  parseJson(value as LinkedTreeMap<String, Any>))
                }

                is List<*> -> jsonObject.put(key, JSONArray(value))
                else -> jsonObject.put(key, value)
            }
        }
        return jsonObject
    }


    /**
     * Returns at once; the tab bar content changes later, when RefreshTabbarContentAction runs on
     * IO.
     */
    fun refreshTabbar(){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RefreshTabbarContentAction(this@MainViewModel)(this)
            }
        }
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    fun setItemsListFromList(list: ArrayList<Any>) {
        this.itemsList = list
    }

    fun setHeaderFooterConfig(config: HeaderFooterConfig) {
        headerConfig = config
    }

    fun setConfigurationKeys(keys: ConfigurationKeys) {
        dyConfigurations = keys
    }

    fun updateHeader(header: ValnodorHeader) {
        valnodorHeader = header
    }

    /**
     * The header and footer config is applied: the tab bar takes its entries.
     */
    fun onConfigLoaded() {
        // Calls refreshTabbar only, so it returns before the tab bar has its new entries.
        refreshTabbar()
    }

    // Login and account
    /** The signed-in user's id for the account page's analytics when the schema has none. */
    val userIdState = mutableStateOf("")

    /** Forgets the signed-in user's name, id and session token after a logout. */
    fun clearSession() {
        // Only these five values are reset; isUserDataLoaded, getUserSessionData and the AppsFlyer
        // customer id keep their values.
        userSchemaValue.value = UserSchema()
        userData.value = ""
        userIdState.value = ""
        basicNegotiationToken.value = ""
        isLoggedIn.value = false
    }

    // Listing
    /** The slug of the brand or collection the next product listing opens. */
    val plpSlug = mutableStateOf("")
    /** The kind of the listing ("collection", "products" or "brand"), as PLPViewModel.fetchProducts takes it. */
    val plpType = mutableStateOf("")
    /** The filter values the listing opens with, by filter key. */
    val selectedFilters = mutableStateMapOf<String, ArrayList<String>>()

    // Notifications
    /** The inbox messages the notification screen shows, newest first. */
    val notificationList = mutableStateListOf<NotificationData>()

    // React Native screens
    /** The screen name a React Native screen last reported; its host hides its header for some. */
    val screenName = mutableStateOf("")
    /** Set when a React Native screen hands back to the app's own screens; its host pops it. */
    val navigateBack = mutableStateOf(false)

    // Tab bar and browse
    /** The browse category that is open, -1 for none; the tab bar clears it when browse is tapped. */
    val selectedCategoryIndex = mutableIntStateOf(-1)
    /** Marks the account tab as selected while a page under it is open. */
    val isMeTabSelected = mutableStateOf(false)

    // browse
    /** The header the next product listing shows. */
    val plpHeader = mutableStateOf(ValnodorHeader())
    /** The sibling categories the next product listing offers, and the one it opens at. */
    val plpCategories = mutableStateListOf<NavigationReference>()
    val plpSelectedIndex = mutableIntStateOf(0)
    /**
     * Holds untyped items, so readers must check each element's type.
     */
    val plpDataList = mutableStateListOf<Any>()
    /** Whether the browse tree's open top category is expanded and scrolled to, and its open sub-categories. */
    val isCategoryExpanded = mutableStateOf(false)
    val isCategoryScrolled = mutableStateOf(false)
    val expandedSubCategories = mutableStateListOf<Int>()

    /**
     * Clearing before adding replaces the whole list, keeping duplicates and order. An empty
     * argument leaves it empty, and plpSelectedIndex is not changed here.
     */
    fun setPlpCategories(categories: List<NavigationReference>) {
        plpCategories.clear()
        plpCategories.addAll(categories)
    }
}
