/*
 * Fetches the home page schema for a label through the settings service, then checks connectivity
 * and the HTTP status. On success it turns the schema's sections into Sections objects and
 * publishes them as HomeUIState.Success. Every failure path only logs an FdkError and returns,
 * leaving uiState unchanged.
 */
package com.galsavik.valnodor.homeDashboard

import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.context.AppContextHolder
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.theme.AvailablePageSchema
import com.sdk.common.FdkError
import loader.DataLoaderProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

class PageSchemaLoader(
    private val viewModel: HomeDashboardVM,
    private val label: String
) {

    suspend fun invoke(context: CoroutineScope) {

        // If the service locator, the settings service or the response is null, the method returns
        // without logging anything.
        val serviceLocator = viewModel.serviceLocator ?: return

        val response = serviceLocator.getSettingsService()
            ?.getPage(
                label,
                ViewUtils.getThemePageValues().home
            )
            ?: return

        val dataLoader = DataLoaderProvider.dataLoaderInitializer

        // Connectivity is checked only after the request has returned. The data loader is
        // initialised only when a context exists and the network is up.
        if (AppContextHolder.context == null || !DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            val error = FdkError(message = "Please check your internet and try again", status = -1)
            RtssLog.d("${viewModel.TAG} opo", "null $error")
            return
        }
        dataLoader.initDataLoader()

        try {

            // A HEAD response may come without a body
            if ((response.code() != 200 && response.code() != 201) ||
                (response.body() == null && response.raw().request.method != "HEAD")
            ) {
                // If there is no error body, JSONObject("") throws a JSONException, so the generic
                // 500 error is logged instead of the parsed one.
                val errorJson = JSONObject(response.errorBody()?.string() ?: "").toString()
                val error = ApiClientRegistry
                    .gson
                    .fromJson(errorJson, FdkError::class.java)

                // The real HTTP code, such as 404, overrides whatever status the error JSON
                // carried.
                error.status = response.code()
                error.rawError = errorJson

                RtssLog.d("${viewModel.TAG} opo","null $error")
                return
            }

            val result: AvailablePageSchema? =
                TypedValue2(response.body(), response.headers()).value

            RtssLog.d("${viewModel.TAG} opo","${result} null")

            if (result != null) {
                RtssLog.d("${viewModel.TAG} 121",Gson().toJson(result))
                // A schema with null sections leaves the UI state untouched.
                result.sections?.let { sections ->

                    val json = Json(builderAction = JsonIgnoreUnknownConfig)

                    // Gson writes the sections back to JSON text so kotlinx serialization can
                    // rebuild them as Sections, dropping fields that class does not declare.
                    val decodedList = json.decodeFromString<ArrayList<Sections>>(
                        Gson().toJson(sections)
                    )
                    RtssLog.d("${viewModel.TAG} 2222",decodedList.size.toString())
                    // Success is the state that DyMobileSectionUpdater patches with DY data.
                    viewModel.uiState.update { HomeUIState.Success(decodedList) }
                }

            }

        } catch (e: JSONException) {
            // This handler sits before the general one so JSON parse errors keep their own message
            // and exception class name.
            e.printStackTrace()
            val error =
                FdkError(message = "Something went wrong", status = 500, exception = e::class.java.canonicalName)
            RtssLog.d("${viewModel.TAG} opo","null $error")
        } catch (e: Exception) {
            e.printStackTrace()
            val error = FdkError(message = e.message, status = 500)
            RtssLog.d("${viewModel.TAG} opo","null $error")
        }

    }

}
