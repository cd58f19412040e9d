/*
 * Builds a user attribute map from whichever optional fields are non-null, sends it through the
 * session service and logs the outcome. A call with every field null sends an empty map. The
 * response is examined only when a context exists and the network is connected. Every failure
 * becomes an FdkError that is logged under TAG, and no toast is shown.
 */
package com.galsavik.valnodor.homeDashboard

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.user.UpdateUserAttributesRequest
import com.sdk.application.user.UserAttributes
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import org.json.JSONException
import org.json.JSONObject

internal suspend fun HomeDashboardVM.updateUserAttributes(

    birthday_month: String?,
    birthday_day: String?,
    engage_points: Int?,
    blocked_by_engage: Boolean?,
    tier_name: String?,

    ) {

    // Example: birthday_month "5.0" parses to 5.0 and is stored as 5, "7.9" is truncated to 7, and
    // "may" gives null, so the key is left out.
    val attributes = HashMap<String, Any>()

    // numeric strings are stored as whole numbers; unparsable ones are skipped
    birthday_month?.let { monthString -> monthString.toDoubleOrNull()?.toInt()?.let { monthInt -> attributes["birthday-month"] = monthInt } }
    birthday_day?.let { dayString -> dayString.toDoubleOrNull()?.toInt()?.let { dayInt -> attributes["birthday"] = dayInt } }


    engage_points?.let { attributes["engage-points"] = it }
    blocked_by_engage?.let { attributes["is-blocked-by-engage-boolean"] = it }
    tier_name?.let { attributes["tier-name"] = it }

    val requestSchema = UpdateUserAttributesRequest()
    requestSchema.attributes = attributes
    val serviceLocator = this.serviceLocator
    // A missing locator, a missing sessionService or a null response ends the call here, before
    // any connectivity check or logging.
    val response = serviceLocator?.sessionService?.updateUserAttributes(requestSchema) ?: return


    val context = AppContextHolder.context
    if (context != null && DeviceInfo.isNetworkConnected(context)) {
        // initDataLoader runs before the response is read, as in the dashboard load.
        AuthRepository.initDataLoader()
        try {
            // a missing body counts as an error unless the request was HEAD
            if ((response.code() == 200 || response.code() == 201) &&
                !(response.body() == null && response.raw().request.method != "HEAD")
            ) {
                // On success the body is wrapped with the headers and written to the debug log.
                val fyndDataResponse = TypedValue2(response.body(), response.headers())
                RtssLog.logDebugTagged(TAG, "${fyndDataResponse.value as UserAttributes?} null")
                val userAttributesData = fyndDataResponse.value
            } else {
                // An empty or non-JSON error body makes JSONObject throw. Such failures are logged
                // as "Something went wrong" by the catch below.
                val errordata = JSONObject(response.errorBody()?.string() ?: "").toString()
                val error = ApiClientRegistry.gson.fromJson(errordata, FdkError::class.java)
                error.status = response.code()
                error.rawError = errordata
                RtssLog.logDebugTagged(TAG, "null $error")
                val apiError = error.message ?: ""
                RtssLog.logDebugTagged(TAG, apiError)
            }
        }catch (e: JSONException) {
            // This catch comes before the general one so that JSON failures keep their fixed
            // message and exception class name.
            e.printStackTrace()
            val error = FdkError(
                message = "Something went wrong",
                status = 500,
                exception = e.javaClass.canonicalName
            )
            RtssLog.logDebugTagged(TAG, "null $error")
            val apiError = error.message ?: ""
            RtssLog.logDebugTagged(TAG, apiError)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            val error = FdkError(
                message = e.message,
                status = 500
            )
            RtssLog.logDebugTagged(TAG, "null $error")
            val apiError = error.message ?: ""
            RtssLog.logDebugTagged(TAG, apiError)

        }
    } else {
        // Offline is reported with status -1 and is only logged.
        val error = FdkError(
            message = "Please check your internet and try again",
            status = -1
        )
        RtssLog.logDebugTagged(TAG, "null $error")
        val apiError = error.message ?: ""
        RtssLog.logDebugTagged(TAG, apiError)

    }
}
