/*
 * Reads navigation data through the view model's service locator and turns the raw HTTP response
 * into either a categories success state or a debug log line. No error path changes
 * categoriesState, so the last published categories stay in place after a failed load.
 */
package com.galsavik.valnodor.ui

import app.context.AppContextHolder
import app.http.ApiClientRegistry
import app.http.TypedValue2
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.browse.state.CategoriesUIState
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.content.NavigationGetResponse
import com.sdk.common.FdkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import loader.DataLoaderProvider
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetches the navigation categories (page 1, size 1000) and publishes a successful
 * response to the categories state. Failures are logged under "getCategories";
 * unexpected exceptions are handed to [ErrorReporter].
 */
class LoadCategoriesAction(
    private val viewModel: MainViewModel,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // A missing locator or service ends the call quietly, with no log and no state change;
            // a null response does the same.
            val contentStore = viewModel.serviceLocator?.notificationService ?: return
            val response = contentStore.getNavigations(1, 1000) ?: return
            // Connectivity is checked only after the request has already returned, so without a
            // context or connection that response is dropped and only the offline message is
            // logged.
            if (AppContextHolder.context != null &&
                DeviceInfo.isNetworkConnected(AppContextHolder.context!!)
            ) {
                DataLoaderProvider.dataLoaderInitializer.initDataLoader()
                try {
                    // Because && binds tighter than ||, this fails on any status other than 200 or
                    // 201, or on a missing body for a non-HEAD request; a 200 HEAD reply with no
                    // body passes.
                    if (response.code() != 200 && response.code() != 201 ||
                        response.body() == null && response.raw().request.method != "HEAD"
                    ) {
                        // Parsing the error body into a JSONObject and back keeps only well-formed
                        // JSON; malformed text throws JSONException, which is handled below.
                        val errorJson = JSONObject(response.errorBody()?.string() ?: "").toString()
                        val error = ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                        error.status = response.code()
                        error.rawError = errorJson
                        RtssLog.debug("getCategories", "null ${error.message}")
                        return
                    }
                    val result = TypedValue2(response.body(), response.headers())
                    RtssLog.debug("getCategories", "${result.value as NavigationGetResponse?} null")
                    val navigation = result.value
                    // A passing response can still have a null body (the HEAD case), and then the
                    // state is left unchanged.
                    if (navigation != null) {
                        viewModel.categoriesState.update { CategoriesUIState.Success(navigation) }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
                    RtssLog.debug("getCategories", "null ${error.message}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    val error = FdkError(null, e.message, 500)
                    RtssLog.debug("getCategories", "null ${error.message}")
                }
            } else {
                // Code -1 marks the offline case, apart from the 500 used for caught exceptions.
                val error = FdkError(null, "Please check your internet and try again", -1)
                RtssLog.debug("getCategories", "null ${error.message}")
            }
        } catch (e: Exception) {
            // Catches failures from getNavigations or initDataLoader, which the inner handlers
            // don't cover.
            ExceptionLogger.logException(e)
        }
    }
}
