/*
 * Backs the browse screen with two independent loads. loadBrowseConfig collects browse configs
 * from CommonRepository and turns the first content entry's tabs into an observable title list.
 * fetchBrands asks the push service for brands, sorts them by name and publishes Loading, Success
 * or Error through a StateFlow. The two share no state and can be called in any order.
 */
package com.galsavik.valnodor.browse

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.http.ApiClientRegistry
import app.http.TypedValue2
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.browse.state.BrandUIState
import com.galsavik.valnodor.model.browseModels.BrowseConfig
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.common.FdkError
import app.config.CommonRepository
import app.context.AppContextHolder
import app.deeplink.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import repository.ApiRepository

class BrowseVM(
    private val appClient: ServiceLocator?,
    private val commonRepository: CommonRepository,
) : ViewModel() {
    /**
     * Holds the most recent config emitted by the repository and is replaced on every emission.
     */
    private val browseConfigState = mutableStateOf(BrowseConfig())
    /**
     * Starts as one empty title, so the UI has a single entry until a config with content arrives.
     */
    val tabTitles = mutableStateListOf("")

    /**
     * Starts as Loading and only fetchBrands changes it, to Success or Error.
     */
    private val brandState = MutableStateFlow<BrandUIState>(BrandUIState.Loading)
    val brandStateFlow = brandState.asStateFlow()

    /**
     * Collection runs on IO with collectLatest, so a newer config cancels any unfinished handling
     * of the older one. The title list is changed on Main because the UI observes it.
     */
    fun loadBrowseConfig() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                commonRepository.loadBrowseConfig().collectLatest {
                    browseConfigState.value = it
                    RtssLog.logDebugTagged("browse_config", browseConfigState.value.toString())
                    withContext(Dispatchers.Main) {
                        // Insert the tab title in the observable list
                        if (!browseConfigState.value.browseViewContent.isNullOrEmpty()) {
                            tabTitles.clear()
                            browseConfigState.value.browseViewContent?.firstOrNull()?.browseTabViewContent?.forEach {
                                tabTitles.add(it?.title ?: "")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Brands are requested in one page of up to 2000 on IO. If appClient, pushService or the
     * result is null, nothing runs and the state stays as it was.
     */
    fun fetchBrands() {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    appClient?.pushService?.getBrands(
                        pageSize = 2000
                    )?.let { response ->
                        if (AppContextHolder.context != null && DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
                            ApiRepository.onNetworkAvailable()
                            try {
                                // A response counts as success on 200 or 201 when it has a body,
                                // or when the request was HEAD.
                                if ((response.code() == 200 || response.code() == 201) &&
                                    (response.body() != null || response.raw().request.method == "HEAD")
                                ) {
                                    val responseData = TypedValue2(response.body(), response.headers())
                                    RtssLog.logDebugTagged("getBrands", "${responseData.value} ${null}")
                                    val brandResponse = responseData.value
                                    // Sorting by name puts "Zeta", "Alpha" in the order Alpha,
                                    // Zeta. Null items lead to Error.
                                    val sortedList = brandResponse?.items?.sortedBy { it.name }
                                    if (sortedList != null) {
                                        brandState.update {
                                            BrandUIState.Success(sortedList)
                                        }
                                    } else {
                                        brandState.value = BrandUIState.Error("Error")
                                    }
                                } else {
                                    // The error body is parsed into FdkError, which gets the HTTP
                                    // code and raw JSON. An empty body gives JSONObject(""), which
                                    // throws and is handled by the JSONException branch.
                                    val errorJson = JSONObject(response.errorBody()?.string() ?: "").toString()
                                    val error: FdkError =
                                        ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                                    error.status = response.code()
                                    error.rawError = errorJson
                                    RtssLog.logDebugTagged("getBrands", null + " " + error.message)
                                    brandState.value = BrandUIState.Error("Error")
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
                                RtssLog.logDebugTagged("getBrands", null + " " + error.message)
                                brandState.value = BrandUIState.Error("Error")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                val error = FdkError(null, e.message, 500)
                                RtssLog.logDebugTagged("getBrands", null + " " + error.message)
                                brandState.value = BrandUIState.Error("Error")
                            }
                        } else {
                            // Reached when the connection check fails; -1 marks a network problem
                            // rather than an HTTP code.
                            val error = FdkError(null, "Please check your internet and try again", -1)
                            RtssLog.logDebugTagged("getBrands", null + " " + error.message)
                            brandState.value = BrandUIState.Error("Error")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
