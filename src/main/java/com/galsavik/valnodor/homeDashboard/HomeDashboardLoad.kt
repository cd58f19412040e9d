/*
 * Loads the home dashboard by asking the settings service for the theme. On a successful response
 * it stores the theme's slug in CdnConfig and loads the page schema for the first preset page. An
 * error HTTP status, a JSON parse failure, any other exception or a missing connection is each
 * turned into an FdkError, logged under TAG and shown as the same red error toast. A null response
 * ends the call with only a debug log.
 */
package com.galsavik.valnodor.homeDashboard

import androidx.compose.ui.graphics.Color
import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.google.gson.Gson
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.theme.ThemesSchema
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import org.json.JSONException
import org.json.JSONObject
import toast.ToastColors
import app.toast.ToastModel

internal suspend fun HomeDashboardVM.loadHomeDashboard() {
        val serviceLocator = this.serviceLocator
        // The theme request is made before connectivity is checked. A missing locator, a missing
        // settingsService or a null result from the call stops the method here.
        val themesResponse = serviceLocator?.settingsService?.fetchTheme()
        if (themesResponse == null) {
            RtssLog.logDebugTagged(TAG, "---")
            return
        }
        val context = AppContextHolder.context
        // A null application context takes the same offline branch at the end as a lost
        // connection.
        if (context != null && DeviceInfo.isNetworkConnected(context)) {
            // initDataLoader runs on every connected call, before the response is examined.
            AuthRepository.initDataLoader()
            try {
                // a missing body counts as an error unless the request was HEAD
                if ((themesResponse.code() == 200 || themesResponse.code() == 201) &&
                    !(themesResponse.body() == null && themesResponse.raw().request.method != "HEAD")
                ) {
                    val fyndDataResponse = TypedValue2(themesResponse.body(), themesResponse.headers())
                    RtssLog.logDebugTagged(TAG, "${fyndDataResponse.value as ThemesSchema?} null")
                    val value = fyndDataResponse.value
                    if (value != null) {
                        val json = Gson().toJson(value)
                        RtssLog.logDebugTagged("HomeDashboardData","+++++")
                        RtssLog.logDebugTagged(TAG, json)
                        RtssLog.logDebugTagged(TAG, (value).slug?:"")
                        // A null slug is written as the text "null", since toString on a nullable
                        // gives that string. applicationId below stays null in that case, so no
                        // page is loaded.
                        CdnConfig.deviceId = value.slug.toString()
                        val applicationId = value?.slug
                        val pages = value.config?.preset?.getPages()
                        // The page schema loads only when a slug and at least one page exist. The
                        // first page's value is used, and "home" only replaces it when that value
                        // is null: pages [p1 with a null value, p2] load "home".
                        if(applicationId!=null && pages!=null && pages.isNotEmpty()){
                        loadPageSchema(applicationId,pages.firstOrNull()?.getValue() ?: "home")
                    }

                    }
                } else {
                    // A missing error body becomes an empty string. JSONObject rejects that, and
                    // any text that is not a JSON object, with a JSONException, which sends
                    // control to the first catch and its generic message.
                    val errordata =
                        JSONObject(themesResponse.errorBody()?.string() ?: "").toString()
                    val error =
                        ApiClientRegistry.gson.fromJson(errordata, FdkError::class.java)
                    // The parsed status and raw text are replaced with the HTTP code and the
                    // re-serialised body, so the log shows what the server returned.
                    error.status = themesResponse.code()
                    error.rawError = errordata
                    RtssLog.logDebugTagged(TAG, "null $error")
                    val apiError = error.message ?: ""
                    RtssLog.logDebugTagged(TAG, apiError)
                    ViewUtils.showToast(
                        ToastModel(
                            status = "apiError",
                            color = Color(ToastColors.ERROR_COLOR.color),
                            prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                            message = apiError
                        )
                    )
                }
            } catch (e: JSONException) {
                // This catch must stay before the general Exception one. In the reverse order the
                // broader clause would take JSON failures, and they would lose the fixed message
                // and the exception class name.
                e.printStackTrace()
                val error = FdkError(
                    message = "Something went wrong",
                    status = 500,
                    exception = e.javaClass.canonicalName
                )
                RtssLog.logDebugTagged(TAG, "null $error")
                val apiError = error.message ?: ""
                RtssLog.logDebugTagged(TAG, apiError)
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(ToastColors.ERROR_COLOR.color),
                        prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = apiError
                    )
                )
            } catch (e: Exception) {
                // Other failures, such as a Gson parse error, show the exception's own message.
                // When that message is null, the toast text is empty.
                e.printStackTrace()
                val error = FdkError(
                    message = e.message,
                    status = 500
                )
                RtssLog.logDebugTagged(TAG, "null $error")
                val apiError = error.message ?: ""
                RtssLog.logDebugTagged(TAG, apiError)
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(ToastColors.ERROR_COLOR.color),
                        prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = apiError
                    )
                )
            }
        } else {
            // Status -1 marks the offline case, kept apart from HTTP codes and from the 500 used
            // for local failures.
            val error = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            RtssLog.logDebugTagged(TAG, "null $error")
            val apiError = error.message ?: ""
            RtssLog.logDebugTagged(TAG, apiError)
            ViewUtils.showToast(
                ToastModel(
                    status = "apiError",
                    color = Color(ToastColors.ERROR_COLOR.color),
                    prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                    message = apiError
                )
            )
        }
}
