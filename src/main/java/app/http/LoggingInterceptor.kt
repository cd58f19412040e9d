package app.http

import android.util.Log
import wv.e0_2
import wv.b0_2
import wv.f0_2
import wv.w_2

/**
 * Lightweight network logging interceptor.
 * Exceptions are turned into synthetic responses carrying an error code and message.
 */
class LoggingInterceptor : w_2 {

    private fun handleConnectionError() {
        // No-op
    }

   override fun a(chain: w_2.a_2): e0_2 {
        val original = chain.request()
       // This rebuilt request is the one sent and is also attached to the synthetic error
       // responses.
       val request = original.i().b()

        try {
            Log.d("ExceptionLoggingInterceptor", "request Contoso Search  jsonBody :" + request)

            val response = chain.a(request)

            val responseBody = response.a()
            // string() reads the whole body into memory and consumes it. A null body stays null,
            // so the rebuilt response has no body.
            val jsonBody = responseBody?.string()

            Log.d("ExceptionLoggingInterceptor", "response Contoso Search  jsonBody :" + jsonBody)

            //   Restore body so the rest of the app can read it
            val newBody = jsonBody?.let { f0_2.Companion.a(it, response.a()?.contentType()) }

            // The status code is copied from the real response, so only the body is replaced.
            return response.N()
                .g(response.j())
                .b(newBody)
                .c()

        } catch (e: Exception) {
            // Every exception becomes a response, so callers never see a throw from here. Codes 1
            // to 5 are local codes, not HTTP statuses.
            val message: String
            val code: Int

            // Branch order matters because the first match wins. The timeout and unknown-host
            // exceptions are IOExceptions and must be tested before the IOException branch.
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
                is ew.a_2 -> {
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
            // The body is the exception's toString() in braces, with no content type.
            return e0_2.a_2()
                .r(request)
                .p(b0_2.HTTP_1_1)
                .g(code)
                .m(message)
                .b(f0_2.Companion.a("{${e}}", null))
                .c()
        }
    }
}
