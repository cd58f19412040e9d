/*
 * Loads the home dashboard through two chained network requests and publishes the outcome as a
 * HomeUIState flow. Creating the view model starts the theme request. When the theme response has
 * a slug and a non-empty preset page list, a second request fetches a page by that slug. That
 * page's sections are converted and published as Success. Both requests run on the IO dispatcher
 * inside viewModelScope, so they are cancelled with the view model. Failures at any step are only
 * logged and never change the state, so the flow then keeps showing Loading.
 */
package com.galsavik.valnodor.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import loader.AppDataLoader
import app.deeplink.ServiceLocator
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.ValnodorApplication
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.NetworkUtils
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.theme.AvailablePageSchema
import com.sdk.application.theme.ThemesSchema
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * If appClient is null, both requests return before any network work and the state stays Loading.
 */
class BeautyDealsViewModel(
    private val appClient: ServiceLocator?
) : ViewModel() {

    /**
     * Log tag. The beauty-deals path appends suffixes such as " opo", so its entries can be told
     * apart from those of the theme path.
     */
    val TAG = BeautyDealsViewModel::class.java.simpleName

    /**
     * This is the private mutable holder. The UI reads only the read-only stateFlow below, and the
     * first value it sees is Loading.
     */
    private val _state = MutableStateFlow<HomeUIState>(HomeUIState.Loading)
    val stateFlow = _state.asStateFlow()

    /**
     * The theme request starts as soon as the view model is created, so no caller has to trigger
     * it.
     */
    init {
        loadHomeDashboard()
    }

    /**
     * Fetches one page by the theme slug and, if it has sections, publishes them as Success. It
     * launches its own coroutine, so the caller does not wait for it.
     */
    private fun fetchBeautyDeals(slug: String, pageValue:String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // return@withContext leaves only the IO block, so the launched coroutine then ends
                // without touching the state.
                val service = appClient?.getSettingsService() ?: return@withContext
                val call = service.getPage(slug, ViewUtils.getThemePageValues().beatyDeals) ?: return@withContext

                // The response is only processed while a context is available and the device is online
                val context = AppContextHolder.getContext()
                // This check runs after the call is obtained. If the device is offline or there is
                // no context, the result is only logged with status -1.
                if (context == null || !DeviceInfo.isNetworkConnected(context)) {
                    val errorModel = FdkError(
                        message = "Please check your internet and try again",
                        status = -1
                    )
                    RtssLog.logDebugTagged(TAG + " opo", "null $errorModel")
                    return@withContext
                }
                AppDataLoader.initDataLoader()

                try {
                    // Handle successful response
                    if ((call.code() == HttpURLConnection.HTTP_OK || call.code() == HttpURLConnection.HTTP_CREATED) &&
                        (call.body() != null || call.raw().request.method == "HEAD")
                    ) {
                        // Success needs status 200 or 201 and a body, except for a HEAD request,
                        // which may have none. For example, a 200 HEAD reply with a null body
                        // passes the check, but its value is null and the let block below is
                        // skipped.
                        val value = TypedValue2<AvailablePageSchema?>(call.body(), call.headers())
                        RtssLog.logDebugTagged(TAG + " opo", "${value.value} null")
                        value.value?.let {

                            // This JSON string is built only for the log line.
                            val productsJson =  Gson().toJson(value.value)
                            RtssLog.logDebugTagged("$TAG 121", productsJson)

                            // Convert the page sections to a list of Sections and emit them
                            it.sections?.let { products1 ->

                                val products =   Json {
                                    // The sections are serialized with Gson and decoded with
                                    // kotlinx.serialization. Ignoring unknown keys lets fields
                                    // that Sections does not declare pass, instead of failing the
                                    // decode and landing in the generic catch.
                                    ignoreUnknownKeys = true

                                }.decodeFromString<ArrayList<Sections>>(Gson().toJson(products1))
                                RtssLog.logDebugTagged("$TAG 2222", products.size.toString())
                                // A null sections field emits nothing, while an empty list still
                                // emits Success with zero sections.
                                _state.update { HomeUIState.Success(products) }
                            }
                        }

                    } else {
                        // Handle error response
                        val errorBodyString = call.errorBody()?.string() ?: ""
                        // JSONObject throws JSONException on a blank or non-object body. For
                        // example, an error response with no body gives "" and ends in the catch
                        // below with status 500.
                        val errorJson = JSONObject(errorBodyString).toString()
                        val error = ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                        // The HTTP code, such as 404, overwrites any status parsed from the body.
                        error.status = call.code()
                        error.rawError = errorJson
                        RtssLog.logDebugTagged(TAG + " opo", "null $error")
                    }
                } catch (e: JSONException) {
                    // JSONException must be caught before Exception, because it is a subclass and
                    // would otherwise never reach this branch.
                    e.printStackTrace()
                    val errorModel = FdkError(
                        message = "Something went wrong",
                        status = HttpURLConnection.HTTP_INTERNAL_ERROR,
                        exception = e.javaClass.canonicalName
                    )
                    RtssLog.logDebugTagged(TAG + " opo", "null $errorModel")
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorModel = FdkError(
                        message = e.message,
                        status = HttpURLConnection.HTTP_INTERNAL_ERROR
                    )
                    RtssLog.logDebugTagged(TAG + " opo", "null $errorModel")
                }

            }
        }
    }

    /**
     * Runs the theme request only when NetworkUtils reports a network. Otherwise nothing is
     * launched and the state stays as it is.
     */
    private fun loadHomeDashboard() {

        if (NetworkUtils.isNetworkAvailable(ValnodorApplication.appContext)) {
            // Update state to Loading
            _state.update { HomeUIState.Loading }

            viewModelScope.launch {
                // This flag is set only once both the service and the call exist. It is read after
                // withContext returns, which waits for the IO block, so the write is visible.
                var invoked = false
                withContext(Dispatchers.IO) {
                    val service = appClient?.getSettingsService() ?: return@withContext
                    val call = service.fetchTheme() ?: return@withContext
                    invoked = true

                    // The response is only processed while a context is available and the device is online
                    val context = AppContextHolder.getContext()
                    if (context == null || !DeviceInfo.isNetworkConnected(context)) {
                        val errorModel = FdkError(
                            message = "Please check your internet and try again",
                            status = -1
                        )
                        RtssLog.logDebugTagged(TAG, "null $errorModel")
                        RtssLog.logDebugTagged(TAG, errorModel.message?:"")
                        return@withContext
                    }
                    AppDataLoader.initDataLoader()

                    try {
                        // Handle successful response
                        if ((call.code() == HttpURLConnection.HTTP_OK || call.code() == HttpURLConnection.HTTP_CREATED) &&
                            (call.body() != null || call.raw().request.method == "HEAD")
                        ) {
                            val value = TypedValue2<ThemesSchema?>(
                                call.body(),
                                call.headers()
                            )
                            RtssLog.logDebugTagged(TAG, "${value.value} null")
                            value.value?.let {
                                // Like the page JSON, this string only feeds the log.
                                val homeDashboardData = Gson().toJson(value.value)
                                RtssLog.logDebugTagged("HomeDashboardData", "+++++")
                                RtssLog.logDebugTagged(TAG, homeDashboardData)

                                RtssLog.logDebugTagged(TAG, it.slug?:"")
                                // Load the beauty deals page once the theme has pages configured
                                it.slug?.let {  p ->
                                    value.value?.config?.preset?.getPages()?.let { s ->
                                        if(s.isNotEmpty())
                                        // The isNotEmpty guard means an empty page list skips the
                                        // second request. With pages present, a null first value
                                        // falls back to "home", so a list holding one page with a
                                        // null value gives "home". This call launches a separate
                                        // coroutine, so this block finishes without waiting for
                                        // it.
                                        fetchBeautyDeals(p, s.firstOrNull()?.getValue()?:"home")
                                    }
                                }
                            }

                        } else {
                            // Handle error response
                            val errorBodyString = call.errorBody()?.string() ?: ""
                            // Parsing works the same as in the page request: a blank error body
                            // ends in the JSONException catch.
                            val errorJson = JSONObject(errorBodyString).toString()
                            val error = ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                            error.status = call.code()
                            error.rawError = errorJson
                            RtssLog.logDebugTagged(TAG, "null $error")
                            RtssLog.logDebugTagged(TAG, error.message?:"")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        val errorModel = FdkError(
                            message = "Something went wrong",
                            status = HttpURLConnection.HTTP_INTERNAL_ERROR,
                            exception = e.javaClass.canonicalName
                        )
                        RtssLog.logDebugTagged(TAG, "null $errorModel")
                        RtssLog.logDebugTagged(TAG, errorModel.message?:"")
                    } catch (e: Exception) {
                        // Any other failure, including a Gson parse error, is logged with status
                        // 500 and its message.
                        e.printStackTrace()
                        val errorModel = FdkError(
                            message = e.message,
                            status = HttpURLConnection.HTTP_INTERNAL_ERROR
                        )
                        RtssLog.logDebugTagged(TAG, "null $errorModel")
                        RtssLog.logDebugTagged(TAG, errorModel.message?:"")
                    }
                }
                // "---" is logged only when the service or the theme call was null, so the early
                // return happened before any response was examined.
                if (!invoked) RtssLog.logDebugTagged(TAG, "---")
            }
        }
    }
}
