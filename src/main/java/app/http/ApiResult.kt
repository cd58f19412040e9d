package app.http

import app.deeplink.ServiceLocator
import com.client.network.SdkClient
import com.sdk.common.FdkError
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Turns a storefront call's reply into a (value, error) pair: a 200 or 201 with a body (or a HEAD)
 * is the value with its headers; any other reply is its JSON error body as an FdkError carrying
 * the HTTP status.
 */
abstract class ApiResult {

    suspend fun <T> getResponseResult(
        call: suspend (ServiceLocator) -> Response<T>?
    ): Pair<TypedValue2<T?>?, FdkError?>? {
        val client = SdkClient.applicationClient ?: return null
        val response = call(client) ?: return null
        return try {
            if ((response.code() == 200 || response.code() == 201) &&
                (response.body() != null || response.raw().request.method == "HEAD")
            ) {
                Pair(TypedValue2(response.body(), response.headers()), null)
            } else {
                val errorJson = JSONObject(response.errorBody()?.string() ?: "").toString()
                val error = ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                error.status = response.code()
                error.rawError = errorJson
                Pair(null, error)
            }
        } catch (e: JSONException) {
            Pair(null, FdkError(message = "Something went wrong", status = 500, exception = e.javaClass.canonicalName))
        } catch (e: Exception) {
            Pair(null, FdkError(message = e.message, status = 500))
        }
    }
}
