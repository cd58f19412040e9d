package com.galsavik.valnodor.ui

import app.context.AppContextHolder
import com.client.helper.NetworkHelper
import com.galsavik.valnodor.browse.state.CategoriesUIState
import com.galsavik.valnodor.utils.ErrorReporter
import com.galsavik.valnodor.utils.LogUtils
import com.sdk.application.content.NavigationGetResponse
import com.sdk.common.FdkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import networkmodule.NetworkModule
import org.json.JSONException
import org.json.JSONObject
import sdkutil.ApiResponse
import sdkutil.GsonHolder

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
            // With no service locator or no response, this returns without logging or changing
            // state.
            val contentStore = viewModel.serviceLocator?.contentStore ?: return
            val response = contentStore.getNavigations(1, 1000) ?: return
            val client = NetworkModule.client
            // Without a context or network, the fetched response is dropped and only logged.
            if (AppContextHolder.context != null &&
                NetworkHelper.isNetworkAvailable(AppContextHolder.context!!)
            ) {
                client.ensureInitialized()
                try {
                    // && binds tighter than ||, so an error is any status other than 200/201, or a
                    // null body on a non-HEAD request.
                    if (response.code() != 200 && response.code() != 201 ||
                        response.body() == null && response.raw().request.method != "HEAD"
                    ) {
                        // An empty or non-JSON error body makes JSONObject throw, which lands in
                        // the JSONException handler.
                        val errorJson = JSONObject(response.errorBody()?.string() ?: "").toString()
                        val error = GsonHolder.getGson().fromJson(errorJson, FdkError::class.java)
                        error.d(response.code())
                        error.c(errorJson)
                        LogUtils.debug("getCategories", "null ${error.a()}")
                        return
                    }
                    val result = ApiResponse(response.body(), response.headers())
                    LogUtils.debug("getCategories", "${result.data as NavigationGetResponse?} null")
                    // State changes only for a non-null parsed body; every failure leaves the
                    // previous state in place.
                    val navigation = result.data as NavigationGetResponse?
                    if (navigation != null) {
                        viewModel.categoriesState.update { CategoriesUIState.Success(navigation) }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    val error = FdkError(null, "Something went wrong", 500, null, e.javaClass.canonicalName)
                    LogUtils.debug("getCategories", "null ${error.a()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    val error = FdkError(null, e.message, 500)
                    LogUtils.debug("getCategories", "null ${error.a()}")
                }
            } else {
                val error = FdkError(null, "Please check your internet and try again", -1)
                LogUtils.debug("getCategories", "null ${error.a()}")
            }
        } catch (e: Exception) {
            // Catches failures from getNavigations or ensureInitialized, which the inner handlers
            // don't cover.
            ErrorReporter.report(e)
        }
    }
}
