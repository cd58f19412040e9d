/*
 * Logs each request and its full response body, then rebuilds the response with a fresh body
 * holding the text already read. Any exception thrown further down the chain is caught and turned
 * into a synthetic HTTP/1.1 response whose code, 1 to 5, and message name the failure kind, so
 * callers receive a response instead of an exception.
 */
package app.http

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * Lightweight network logging interceptor.
 * Exceptions are turned into synthetic responses carrying an error code and message.
 */
class LoggingInterceptor : Interceptor {

    private fun handleConnectionError() {
        // No-op
    }

   override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
       val request = original.newBuilder().build()

        try {
            Log.d("ExceptionLoggingInterceptor", "request Contoso Search  jsonBody :" + request)

            val response = chain.proceed(request)

            val responseBody = response.body
            // string() consumes the body stream, so the original body cannot be read again
            // downstream; a null body leads to a null replacement body.
            val jsonBody = responseBody?.string()

            Log.d("ExceptionLoggingInterceptor", "response Contoso Search  jsonBody :" + jsonBody)

            //   Restore body so the rest of the app can read it
            val newBody = jsonBody?.let { it.toResponseBody(response.body?.contentType()) }

            return response.newBuilder()
                .code(response.code)
                .body(newBody)
                .build()

        } catch (e: Exception) {
            val message: String
            val code: Int

            // The three specific cases are all IOException subclasses, so they must come before
            // the general IOException branch; for example, a SocketTimeoutException yields code 1
            // rather than 4.
            when (e) {
                is java.net.SocketTimeoutException -> {
                    Log.d("Exception", "Exception-01")
                    handleConnectionError()
                    message = "Timeout - Please check your internet connection"
                    code = 1
                }
                is java.net.UnknownHostException -> {
                    Log.d("Exception", "Exception-02")
                    handleConnectionError()
                    message = "Unable to make a connection. Please check your internet"
                    code = 2
                }
                is ConnectionShutdownException -> {
                    Log.d("Exception", "Exception-03")
                    handleConnectionError()
                    message = "Connection shutdown. Please check your internet"
                    code = 3
                }
                is java.io.IOException -> {
                    Log.d("Exception", "Exception-04")
                    message = "Server is unreachable, please try again later."
                    code = 4
                }
                else -> {
                    Log.d("Exception", "Exception-05")
                    message = "Something went wrong."
                    code = 5
                }
            }
            // The body is the exception's toString wrapped in braces, with no content type; codes
            // 1 to 5 fall outside 200 to 299, so isSuccessful is false for these responses.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message)
                .body("{${e}}".toResponseBody(null))
                .build()
        }
    }
}
