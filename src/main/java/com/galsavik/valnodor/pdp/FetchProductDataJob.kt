/*
 * Requests the product description page for a theme and checks connectivity. On a 200 or 201 reply
 * it starts the wishlist update in the view-model scope and converts the page's sections into home
 * UI state on the main thread. Sections are moved from Gson objects to kotlinx types by
 * serialising them back to JSON. Every failure path, including non-success codes and parse errors,
 * is only logged through RtssLog and never reaches UI state.
 */
package com.galsavik.valnodor.pdp

import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.context.AppContextHolder
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.common.FdkError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import loader.DataLoaderProvider
import org.json.JSONException
import org.json.JSONObject

/** Fetches the product page schema, starts the wishlist update, parses the schema's sections into the home UI state and logs any failure. */
internal suspend fun PdpVM.fetchProductDataJob(themeId: String, firstKey: String, secondKey: String, ) {
    // A null client, settings service or response ends the call silently, before the network check
    // and without any logging.
    val response = appClient?.getSettingsService()
        ?.getPage(themeId, ViewUtils.getThemePageValues().productDiscription)
        ?: return

    // A null app context counts as offline, because the comparison with true then fails.
    if (AppContextHolder.getAppContext()?.let { DeviceInfo.isNetworkConnected(it) } != true) {
        val error = FdkError(message = "Please check your internet and try again", status = -1)
        RtssLog.logDebugTagged("$className opo", "null $error")
        return
    }
    DataLoaderProvider.dataLoaderInitializer.initDataLoader()

    with(response) {
        try {
            // A HEAD request is accepted without a body, since such replies carry none.
            if ((code() == 200 || code() == 201) && (body() != null || raw().request.method == "HEAD")) {
                TypedValue2(body(), headers()).run {
                    RtssLog.logDebugTagged("$className opo", "$value null")
                    value?.let { data ->
                        RtssLog.logDebugTagged("$className 121", Gson().toJson(data))
                        // Launched rather than awaited, so the wishlist update runs alongside
                        // section parsing and its failures are not caught by this try block.
                        viewModelScope.launch { updateWishlistJob(firstKey, secondKey) }
                        data.sections?.let { sections ->
                            val json = Json(builderAction = JsonIgnoreUnknownKeysConfig.jsonConfig)
                            // With ignoreUnknownKeys set, payload fields that Sections does not
                            // declare are skipped instead of failing the decode.
                            val sectionList = json.decodeFromString<ArrayList<Sections>>(Gson().toJson(sections))
                            RtssLog.logDebugTagged("$className 2222", sectionList.size.toString())
                            withContext(Dispatchers.Main) {
                                updateHomeStateJob(sectionList)
                            }
                        }
                    }
                }
            } else {
                // A null error body becomes JSONObject(""), which throws JSONException and is
                // handled by the first catch.
                errorBody()?.string().let {
                    JSONObject(it ?: "").toString()
                }.let { error ->
                    ApiClientRegistry.gson.fromJson(error, FdkError::class.java).apply {
                        status = response.code()
                        rawError = error
                    }
                }.let {
                    RtssLog.logDebugTagged("$className opo", "null $it")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val error = FdkError(message = "Something went wrong", status = 500, exception = e.javaClass.canonicalName)
            RtssLog.logDebugTagged("$className opo", "null $error")
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being logged as a
            // failure.
            if (e is CancellationException) throw e
            e.printStackTrace()
            val error = FdkError(message = e.message, status = 500)
            RtssLog.logDebugTagged("$className opo", "null $error")
        }
    }
}
