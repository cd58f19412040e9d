/*
 * Loads the cart page layout from the settings service for the cart id and the theme's cart page
 * id, then publishes its sections as HomeUIState.Success on the cart view model. Without an app
 * client, or when the call returns null, it does nothing. A missing network connection after the
 * call, a failed reply or an exception is logged as an FdkError under the screen name with the tag
 * suffix " opo". A successful reply also triggers loadHomeProducts with the stored pincode.
 * Sections are turned into the app's Sections type by writing them with Gson and reading that JSON
 * back with kotlinx.serialization.
 */
package com.galsavik.valnodor.bag

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.theme.AvailablePageSchema
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class LoadCartSummaryTask(
    private val cartVm: CartVM,
    private val cartId: String,
    private val pincode: String
) {
    /**
     * This is not declared operator, unlike the other tasks, so callers must write invoke
     * explicitly rather than task(scope).
     */
    suspend fun invoke(scope: CoroutineScope) {
        val homePageService = cartVm.appClient?.settingsService ?: return
        val pageId = ViewUtils.getThemePageValues().cart
        val simplePageType: Response<AvailablePageSchema>? =
            homePageService.getPage(cartId, pageId)
        if (simplePageType != null) {
            val isNetConnected: Boolean =
                AppContextHolder.getAppContext() != null &&
                    DeviceInfo.isNetworkConnected(AppContextHolder.getAppContext()!!)
            if (!isNetConnected) {
                val error = FdkError(null, "Please check your internet and try again", -1)
                RtssLog.logDebugTagged(cartVm.getScreenName() + " opo", "null $error")
                return
            }
            AuthRepository.initDataLoader()
            try {
                // A successful HEAD request carries no body
                if ((simplePageType.code() == 200 || simplePageType.code() == 201) &&
                    (simplePageType.body() != null || simplePageType.raw().request.method == "HEAD")
                ) {
                    val data: TypedValue2<AvailablePageSchema?> =
                        TypedValue2<AvailablePageSchema?>(
                            simplePageType.body(),
                            simplePageType.headers()
                        )
                    RtssLog.logDebugTagged(cartVm.getScreenName() + " opo", "${data.value} null")

                    val response: AvailablePageSchema? = data.value
                    response?.let { pageData ->
                        val gsonString = Gson().toJson(pageData)
                        RtssLog.logDebugTagged(cartVm.getScreenName() + " 121", gsonString)

                        // This is called before the sections are decoded, so it still runs if the
                        // decoding below throws.
                        cartVm.loadHomeProducts(pincode)

                        val pageResponseList = pageData.sections
                        pageResponseList?.let { pageResponseList ->
                            val json = Json { ignoreUnknownKeys = true }

                            val dataserialized: ArrayList<Sections> = json.decodeFromString(
                                Gson().toJson(pageResponseList)
                            )
                            // Only the state update is moved to the main dispatcher; the rest runs
                            // on the caller's dispatcher.
                            withContext(Dispatchers.Main) {
                                cartVm.homeUiState.update {
                                    HomeUIState.Success(dataserialized)
                                }
                            }
                        }
                    }
                } else {
                    val errorMessage: String =
                        simplePageType.errorBody()?.string() ?: ""
                    // An empty or non-JSON error body makes JSONObject throw JSONException, which
                    // the first catch logs.
                    val json = JSONObject(errorMessage).toString()
                    val error = ApiClientRegistry.gson.fromJson(json, FdkError::class.java).apply {
                        status = simplePageType.code()
                        rawError = json
                    }
                    RtssLog.logDebugTagged(cartVm.getScreenName() + " opo", "null $error")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
                RtssLog.logDebugTagged(cartVm.getScreenName() + " opo", "null $error")
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation working; swallowing
                // CancellationException would let the task finish normally after its job was
                // cancelled.
                if (e is CancellationException) throw e
                e.printStackTrace()
                val error = FdkError(null, e.message, 500)
                RtssLog.logDebugTagged(cartVm.getScreenName() + " opo", "null $error")
            }
        }
    }
}
