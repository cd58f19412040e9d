/*
 * Logs each outgoing request and its response body, and turns any exception thrown further down
 * the chain into a synthetic response instead of letting it propagate. A successful response is
 * rebuilt around the buffered body string. A failure gets a small numeric code, a message for the
 * user and a body holding the exception's text.
 */
package app.network2

import android.util.Log
import okhttp3.internal.http2.ConnectionShutdownException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ExceptionLoggingInterceptor : Interceptor {

    private fun onException() {
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .build()

        return try {
            Log.d("ExceptionLoggingInterceptor", "request Storefront Search  jsonBody :"+request)
            val response = chain.proceed(request)
            // string() reads and closes the body stream, so the response must be rebuilt with a
            // fresh body made from jsonBody before it is returned; a null body stays null.
            val jsonBody = response.body?.string()
            Log.d("ExceptionLoggingInterceptor", "response Storefront Search  jsonBody :"+jsonBody)
            response.newBuilder()
                .code(response.code)
                .body(jsonBody?.toResponseBody(response.body?.contentType()))
                .build()

        } catch (exception: Exception) {
            var message = "";
            // Codes 1 to 5 are not HTTP statuses, and because they fall outside 200..299 Retrofit
            // reports the response as unsuccessful. For example, a timeout arrives as code 1 with
            // the timeout message.
            var errorCode = 0;

            // Order matters here: SocketTimeoutException, UnknownHostException and
            // ConnectionShutdownException are all IOException subtypes, so they must come before
            // the IOException branch or they would get code 4.
            when (exception) {
                is SocketTimeoutException -> {
                    errorCode = 1;
                    Log.d("Exception", "Exception-01")
                    onException()
                    message = "Timeout - Please check your internet connection"
                }
                is UnknownHostException -> {
                    errorCode = 2;
                    Log.d("Exception", "Exception-02")
                    onException()
                    message = "Unable to make a connection. Please check your internet"
                }
                is ConnectionShutdownException -> {
                    errorCode = 3;
                    Log.d("Exception", "Exception-03")
                    onException()
                    message = "Connection shutdown. Please check your internet"
                }
                is IOException -> {
                    errorCode = 4;
                    Log.d("Exception", "Exception-04")
                    message = "Server is unreachable, please try again later."
                }
                else -> {
                    errorCode = 5;
                    Log.d("Exception", "Exception-05")
                    message = "Something went wrong."
                }
            }
            // Report the failure as a synthetic response instead of throwing
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(errorCode)
                .message(message)
                .body("{${exception}}".toResponseBody(null))
                .build()

        }
    }
}
