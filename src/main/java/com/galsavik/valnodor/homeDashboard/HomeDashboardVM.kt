/*
 * Holds the home dashboard's state and loads it from network services. Construction starts a home
 * load through initState. loadBeautyPassUser then fetches the BeautyPass user, stores it in
 * Compose state, and starts two coroutines. One copies the date of birth, points, blocked flag and
 * tier into user attributes and the profile. The other loads point history and builds page
 * attributes, and when it finishes it starts the DY model load. Results reach the UI through
 * uiState, the Compose states for the DY custom data, recent items and BeautyPass user, and plain
 * fields such as historyPoints and pageAttributes.
 */
package com.galsavik.valnodor.homeDashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.context.AppContextHolder
import loader.DataLoaderProvider
import app.deeplink.ServiceLocator
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.R
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.beautyPassModels.BeautyPassUserModel
import com.sdk.application.beautyPassModels.ConsentRequest
import com.sdk.application.beautypassUserPoints.UserHistoryPoints
import com.galsavik.valnodor.model.EditProfileRequestSchema
import com.sdk.application.user.UserAttributes
import com.sdk.common.FdkError
import app.dy.EngagementApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import toast.ToastColors
import app.toast.ToastModel
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The service locator may be null. When it is, loadBeautyPassUser and fetchUserAttributes return
 * at their first request and send nothing.
 */
class HomeDashboardVM(
    val serviceLocator: ServiceLocator?,
    val engagementApi: EngagementApi,
) : ViewModel() {

    /**
     * Starts as Loading, and initState sets it back to Loading on every reload. It is a public
     * mutable flow, so any holder of the view model can push a new state.
     */
    val uiState = MutableStateFlow<HomeUIState>(HomeUIState.Loading)
    /**
     * A read-only view of uiState for collectors. It always reflects the latest value written to
     * uiState.
     */
    val uiStateFlow: StateFlow<HomeUIState> = uiState.asStateFlow()

    /**
     * Compose state holding the DY custom data. It starts from a default Custom(), so readers
     * never see null.
     */
    val customState = mutableStateOf(Custom())

    /** The items of the "Slider Drawer Horizontal" DY section, which the recently viewed strip shows. */
    private val recentItems = mutableStateOf<ArrayList<Items>?>(null)

    /**
     * Replaces the whole list. Passing null clears the strip's data rather than keeping the old
     * items.
     */
    fun updateItems(items: ArrayList<Items>?) {
        recentItems.value = items
    }

    /**
     * Returns the list currently held, which is null until updateItems is called with a non-null
     * list.
     */
    fun getRecentItems(): ArrayList<Items>? = recentItems.value

    /**
     * Hands out the same MutableState object as customState. A write through it updates everything
     * that reads customState.
     */
    fun getDyCustom(): MutableState<Custom> = customState
    /**
     * Backing Compose state for beautyPassUser. It starts from a default model so payload reads
     * fall back to null instead of failing.
     */
    private val beautyPassState = mutableStateOf(BeautyPassUserModel())

    var dataList: ArrayList<Any>? = null
    /**
     * Reading and writing go through beautyPassState, so assignments made on the IO coroutine in
     * loadBeautyPassUser update Compose readers too.
     */
    var beautyPassUser: BeautyPassUserModel
        get() = beautyPassState.value
        set(value) {
            beautyPassState.value = value
        }
    /**
     * Set only by loadPoints, and only when the history response has a body. A failed request
     * leaves the earlier value in place.
     */
    var historyPoints: UserHistoryPoints? = null
    var selectedDate = ""
    var selectedPage = ""
    /**
     * Replaced as a whole map in loadPoints and then passed to ViewUtils.setUserAttributes. Keys
     * and values are listed there.
     */
    var pageAttributes = HashMap<String, Any>()
    /**
     * The class's simple name, used as the log tag in all the RtssLog calls below.
     */
    val TAG = HomeDashboardVM::class.java.simpleName

    /**
     * Loading begins as soon as the view model is created, because initState launches the home
     * load.
     */
    init {
        initState()
    }

    /**
     * Sends a profile edit that carries only the date of birth. The request runs in its own IO
     * coroutine, so the caller does not wait for it.
     */
    private fun updateDobEngage(dobEngage: String) {
        try {
            val payload = EditProfileRequestSchema(
                dob = dobEngage
            )

            viewModelScope.launch(Dispatchers.IO) {
                updateProfileDob(payload)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Each argument defaults to null. Callers can therefore send only the day and month, or only
     * points, blocked flag and tier, as fetchUserAttributes does in two separate calls.
     */
    private fun updateProfileAttributes(
        dobDay: String? = null,
        dobMonth: String? = null,
        engagePoints: Int? = null,
        blockedByEngage: Boolean? = null,
        tierName: String? = null,
    ) {
        // The try covers only the launch call. Anything thrown inside the coroutine does not reach
        // this catch.
        try {

            viewModelScope.launch(Dispatchers.IO) {
                updateUserAttributes(dobMonth, dobDay, engagePoints, blockedByEngage, tierName)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Runs DyModelLoader on the IO dispatcher, giving it this view model and the coroutine scope
     * of withContext. It is started by loadPoints once the page attributes are set.
     */
    private fun loadDyModel() {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    DyModelLoader(this@HomeDashboardVM).invoke(this)
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Compares the date of birth the caller gave (platformDob) with the one from the BeautyPass
     * user (engageDob). Where needed, it writes the engage date to the profile and its day and
     * month to user attributes. Then it always sends the current points, blocked flag and tier.
     */
    private fun fetchUserAttributes(platformDob: String?, engageDob: String) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // A null locator or a null response ends the coroutine with nothing logged.
                val result = serviceLocator?.getSessionService()?.getUserAttributes() ?: return@launch
                val loader = DataLoaderProvider.dataLoaderInitializer
                // The network check comes after the request has already returned. When offline,
                // only an error is logged and nothing is updated.
                if (AppContextHolder.getContext() != null && DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)) {
                    loader.initDataLoader()
                    try {
                        // Success means status 200 or 201, with either a body or a HEAD request
                        // whose body is allowed to be empty.
                        if ((result.code() == 200 || result.code() == 201) && (result.body() != null || result.raw().request.method == "HEAD")) {
                            val k = TypedValue2<UserAttributes?>(result.body(), result.headers())
                            RtssLog.logDebugTagged("$TAG getUserAttributes", "${k.value} null")
                            RtssLog.logDebugTagged(TAG, "${k.value} null")
                            val attrs = k.value
                            // A success with no attributes body stops here, so no profile or
                            // attribute update is sent.
                            if (attrs == null) return@launch
                            // An empty engage date gives (0, 0), so day and month become "0". For
                            // "1990-03-15T02:00:00.000Z", dobDay is "15" and dobMonth is "3". A
                            // date in another format throws and is caught by the general catch
                            // below.
                            val dobPair = if (engageDob.isNotEmpty()) parseIsoDate(engageDob) else Pair(0, 0)
                            val dobDay = dobPair.first.toString()
                            val dobMonth = dobPair.second.toString()
                            RtssLog.logDebugTagged("dob-->>platform", platformDob.toString())
                            RtssLog.logDebugTagged("dob-->>engage", engageDob)
                            RtssLog.logDebugTagged("dob-->>day", dobDay)
                            RtssLog.logDebugTagged("dob-->>month", dobMonth)
                            // Nothing about the date of birth is sent when the engage date is
                            // empty.
                            if (engageDob.isNotEmpty()) {
                                // When both dates already match, the update runs only if the
                                // stored "birth-day" attribute differs from the engage date. When
                                // the dates differ, the update always runs.
                                if (platformDob == engageDob) {
                                    val get = attrs.attributes?.get("birth-day")
                                    if (get != engageDob) {
                                        updateDobEngage(engageDob)
                                        updateProfileAttributes(dobDay, dobMonth)
                                    }
                                } else {
                                    updateDobEngage(engageDob)
                                    updateProfileAttributes(dobDay, dobMonth)
                                }
                            }
                            // These values come from the beautyPassUser already stored by
                            // loadBeautyPassUser, which assigns it before calling this method.
                            val points = beautyPassUser.payload?.points?.totalAvailable
                            val blocked = beautyPassUser.payload?.user?.blocked
                            val tier = beautyPassUser.payload?.tier?.currentTier?.title
                            // A separate call with null day and month. Its coroutine runs
                            // independently of the date-of-birth update launched just above.
                            updateProfileAttributes(
                                null,
                                null,
                                points,
                                blocked,
                                tier
                            )
                        } else {
                            // A missing error body becomes an empty string. An empty or non-JSON
                            // string makes JSONObject throw JSONException, which the next catch
                            // handles.
                            val errStr = result.errorBody()?.string() ?: ""
                            val err = JSONObject(errStr).toString()
                            val errR =
                                ApiClientRegistry.gson.fromJson(err, FdkError::class.java)
                            // The parsed error does not come with the HTTP status, so it is set
                            // from the response code along with the raw JSON text.
                            errR.status = result.code()
                            errR.rawError = err
                            RtssLog.logDebugTagged("$TAG getUserAttributes", "null $errR")
                            RtssLog.logDebugTagged(TAG, "null $errR")
                            RtssLog.logDebugTagged(TAG, errR.message ?: "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val errStr = FdkError(
                            message = "Something went wrong",
                            status = HttpURLConnection.HTTP_INTERNAL_ERROR,
                            exception = e.javaClass.canonicalName
                        )
                        RtssLog.logDebugTagged("$TAG getUserAttributes", "null $errStr")
                        RtssLog.logDebugTagged(TAG, "null $errStr")
                        RtssLog.logDebugTagged(TAG, errStr.message ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val errStr = FdkError(
                            message = e.message,
                            status = HttpURLConnection.HTTP_INTERNAL_ERROR
                        )
                        RtssLog.logDebugTagged("$TAG getUserAttributes", "null $errStr")
                        RtssLog.logDebugTagged(TAG, "null $errStr")
                        RtssLog.logDebugTagged(TAG, errStr.message ?: "")
                    }
                } else {
                    // Status -1 marks the offline case, as opposed to the HTTP-based statuses used
                    // elsewhere.
                    val error = FdkError(
                        message = "Please check your internet and try again",
                        status = -1
                    )
                    RtssLog.logDebugTagged("$TAG getUserAttributes", "null $error")
                    RtssLog.logDebugTagged(TAG, "null $error")
                    RtssLog.logDebugTagged(TAG, error.message ?: "")
                }

            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }


    /**
     * Loads the point history into historyPoints, builds the page attributes from it and the
     * stored BeautyPass user, and then starts the DY model load. Unlike the other loaders, each
     * failure here is also shown to the user as an error toast.
     */
    private fun loadPoints(dob: String) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val response = serviceLocator?.getSyncService()?.getUserHistory()
                // A null response skips the whole request block, but the page attributes below are
                // still built.
                if (response != null) {
                    val loader = DataLoaderProvider.dataLoaderInitializer
                    if (AppContextHolder.getContext() != null && DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)) {
                        loader.initDataLoader()
                        try {
                            if ((response.code() == 200 || response.code() == 201) && (response.body() != null || response.raw().request.method == "HEAD")) {
                                val k = TypedValue2<UserHistoryPoints?>(
                                    response.body(),
                                    response.headers()
                                )
                                RtssLog.logDebugTagged("$TAG opo", "${k.value} null")
                                RtssLog.logDebugTagged(TAG, "${k.value} null")

                                val ret = k.value
                                // A null history body keeps the previous historyPoints.
                                if (ret != null) {
                                    historyPoints = ret
                                }
                            } else {
                                val errStr = response.errorBody()?.string() ?: ""
                                val err = JSONObject(errStr).toString()
                                val errR =
                                    ApiClientRegistry.gson.fromJson(err, FdkError::class.java)
                                errR.status = response.code()
                                errR.rawError = err
                                RtssLog.logDebugTagged("$TAG opo", "null $errR")
                                RtssLog.logDebugTagged(TAG, "null $errR")
                                RtssLog.logDebugTagged(TAG, errR.message ?: "")


                                // The toast message is the server's error message, or empty when
                                // the parsed error has none.
                                ViewUtils.showToast(
                                    ToastModel(
                                        status = "apiError",
                                        color = Color(ToastColors.ERROR_COLOR.color),
                                        prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                                        message = errR.message ?: ""
                                    )
                                )

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            val errStr = FdkError(
                                message = "Something went wrong",
                                status = HttpURLConnection.HTTP_INTERNAL_ERROR,
                                exception = e.javaClass.canonicalName
                            )
                            RtssLog.logDebugTagged("$TAG opo", "null $errStr")
                            RtssLog.logDebugTagged(TAG, "null $errStr")
                            RtssLog.logDebugTagged(TAG, errStr.message ?: "")


                            ViewUtils.showToast(
                                ToastModel(
                                    status = "apiError",
                                    color = Color(ToastColors.ERROR_COLOR.color),
                                    prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                                    message = errStr.message ?: ""
                                )
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                            val errStr = FdkError(
                                message = e.message,
                                status = HttpURLConnection.HTTP_INTERNAL_ERROR
                            )
                            RtssLog.logDebugTagged("$TAG opo", "null $errStr")
                            RtssLog.logDebugTagged(TAG, "null $errStr")
                            RtssLog.logDebugTagged(TAG, errStr.message ?: "")


                            ViewUtils.showToast(
                                ToastModel(
                                    status = "apiError",
                                    color = Color(ToastColors.ERROR_COLOR.color),
                                    prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                                    message = errStr.message ?: ""
                                )
                            )

                        }


                    } else {
                        val error = FdkError(
                            message = "Please check your internet and try again",
                            status = -1
                        )
                        RtssLog.logDebugTagged("$TAG opo", "null $error")
                        RtssLog.logDebugTagged(TAG, "null $error")
                        RtssLog.logDebugTagged(TAG, error.message ?: "")

                        ViewUtils.showToast(
                            ToastModel(
                                status = "apiError",
                                color = Color(ToastColors.ERROR_COLOR.color),
                                prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                                message = error.message ?: ""
                            )
                        )
                    }
                }

                // Page attributes are refreshed whatever the points request returned
                val isLastMonthDob =
                    dob.isNotEmpty() && runCatching { parseIsoDate(dob).second }.getOrNull() == LocalDate.now().monthValue
                // Every value except the boolean is turned into a String with toString, so a
                // missing tier, point count or id becomes the text "null". pointsExpireThisMonth
                // uses only the first history item's points.
                pageAttributes = hashMapOf(
                    "channel" to "app",
                    "tier" to beautyPassUser.payload?.tier?.currentTier?.title.toString(),
                    "points" to beautyPassUser.payload?.points?.totalAvailable.toString(),
                    "pointsExpireThisMonth" to historyPoints?.items?.firstOrNull()?.points
                        .toString(),
                    "id" to beautyPassUser.payload?.user?.id.toString(),
                    "isBDayMonth" to isLastMonthDob
                )
                // The map is handed over before loadDyModel is started, so it is already set when
                // that load begins.
                ViewUtils.setUserAttributes(pageAttributes)

                RtssLog.logDebugTagged("page_attributes", pageAttributes.toString())
                loadDyModel()
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Reads the gender state's value once, when called. Later edits to that state are not sent.
     */
    fun updateBirthDateAndGender(birthDate: String, userSelectedGender: MutableState<String>) {
        try {
            val payload = EditProfileRequestSchema(
                gender = userSelectedGender.value,
                dob = birthDate
            )

            viewModelScope.launch(Dispatchers.IO) {
                updateProfile(payload)
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Fetches the BeautyPass user and stores it. If the user needs consent, a consent request is
     * posted and awaited first. Then fetchUserAttributes and loadPoints are started; both read the
     * stored user. The dob argument is passed through as the platform date of birth for
     * comparison.
     */
    fun loadBeautyPassUser(dob: String?) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val response = serviceLocator?.getSyncService()?.getUser() ?: return@launch
                val loader = DataLoaderProvider.dataLoaderInitializer
                // When offline, the method returns before initDataLoader runs and before the user
                // is stored.
                if (AppContextHolder.getContext() == null || !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)) {
                    val error = FdkError(
                        message = "Please check your internet and try again",
                        status = -1
                    )
                    RtssLog.logDebugTagged("$TAG opo", "null $error")
                    RtssLog.logDebugTagged(TAG, "null $error")
                    RtssLog.logDebugTagged(TAG, error.message ?: "")
                    return@launch
                }
                loader.initDataLoader()
                try {
                    if ((response.code() == 200 || response.code() == 201) && (response.body() != null || response.raw().request.method == "HEAD")) {
                        val k = TypedValue2<BeautyPassUserModel?>(
                            response.body(),
                            response.headers()
                        )
                        RtssLog.logDebugTagged("$TAG opo", "${k.value} null")
                        RtssLog.logDebugTagged(TAG, "${k.value} null")
                        // A success without a body ends the coroutine, so the stored user,
                        // attributes and points stay as they were.
                        val ret = k.value ?: return@launch

                        // The user must be stored before the two calls below, because both read
                        // beautyPassUser instead of taking ret as an argument.
                        beautyPassUser = ret

                        // The consent is posted inside this coroutine and completes before the
                        // attribute and points loads start. The request is ConsentRequest's
                        // default with its first constructor property set to true.
                        if (ret.payload?.consentCheckRequired == true) {
                            val str = ConsentRequest().copy(true)
                            serviceLocator.getSyncService().postConsent(str)
                            beautyPassUser.payload?.user?.dob.toString()
                        }
                        // The engage date of birth is passed as its string form, or an empty
                        // string when the user has none. An empty string skips every date-of-birth
                        // update.
                        fetchUserAttributes(dob, beautyPassUser.payload?.user?.dob?.toString() ?: "")
                        // Gets the same engage date string, or empty. An empty string makes
                        // isBDayMonth false.
                        loadPoints(
                            if (beautyPassUser.payload?.user?.dob != null) {
                                beautyPassUser.payload?.user?.dob.toString()
                            } else {
                                ""
                            }
                        )

                    } else {
                        val errStr = response.errorBody()?.string() ?: ""
                        val err = JSONObject(errStr).toString()
                        val errR =
                            ApiClientRegistry.gson.fromJson(err, FdkError::class.java)
                        errR.status = response.code()
                        errR.rawError = err
                        RtssLog.logDebugTagged("$TAG opo", "null $errR")
                        RtssLog.logDebugTagged(TAG, "null $errR")
                        RtssLog.logDebugTagged(TAG, errR.message ?: "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val errStr = FdkError(
                        message = "Something went wrong",
                        status = HttpURLConnection.HTTP_INTERNAL_ERROR,
                        exception = e.javaClass.canonicalName
                    )
                    RtssLog.logDebugTagged("$TAG opo", "null $errStr")
                    RtssLog.logDebugTagged(TAG, "null $errStr")
                    RtssLog.logDebugTagged(TAG, errStr.message ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errStr = FdkError(
                        message = e.message,
                        status = HttpURLConnection.HTTP_INTERNAL_ERROR
                    )
                    RtssLog.logDebugTagged("$TAG opo", "null $errStr")
                    RtssLog.logDebugTagged(TAG, "null $errStr")
                    RtssLog.logDebugTagged(TAG, errStr.message ?: "")
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }


    /**
     * Reads an ISO timestamp with milliseconds and a literal Z, in UTC, and returns (day of month,
     * month 1–12). A string in another layout, such as one without milliseconds, makes parse throw
     * ParseException, so callers wrap this call.
     */
    fun parseIsoDate(isoString: String): Pair<Int, Int> {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = sdf.parse(isoString) ?: return Pair(0, 0)
        // The calendar uses UTC, the zone the input is read in, so the day does not shift with
        // the device's zone. For example, "1990-03-15T02:00:00.000Z" gives day 15 everywhere.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = date }
        val dob = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months start at 0, so March is 2 and the +1 gives 3.
        val month = calendar.get(Calendar.MONTH) + 1
        return Pair(dob, month)
    }

    /**
     * Runs PageSchemaLoader on the IO dispatcher with this view model and the given id.
     */
    fun loadPageSchema(id: String, pageValue: String) {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    PageSchemaLoader(this@HomeDashboardVM, id).invoke(this)
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }


    /**
     * Can be called again to reload. Each call sets Loading first and then runs loadHomeDashboard
     * on the IO dispatcher in a new coroutine.
     */
    fun initState() {
        try {
            uiState.update { HomeUIState.Loading }
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    loadHomeDashboard()
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
        }
    }

    // login
    /** The register token and the date of birth the account page gives after a sign-up. */
    private var registerToken = ""
    /**
     * Holds whatever setUserName or setUserDetails last stored, and starts empty.
     */
    private var userName = ""

    fun setRegisterToken(token: String) {
        registerToken = token
    }

    fun setUserName(name: String) {
        userName = name
    }

    /**
     * Stores the token, and copies the date-of-birth state's current value into userName. Later
     * changes to that state are not seen here.
     */
    fun setUserDetails(token: String, dateOfBirth: MutableState<String>) {
        registerToken = token
        userName = dateOfBirth.value
    }
}
