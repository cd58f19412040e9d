package app.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Handles HTTP 401 Unauthorized responses by invoking a caller callback.
 *
 * This interceptor only inspects the response and does **not** retry.
 */
class UnauthorizedInterceptor(
    private val unauthorizedAction: (url: String, code: Int) -> Unit
) : Interceptor {

    /**
     * Intercepts the outgoing request and incoming response.
     * Triggers the unauthorized callback if the response code is 401.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // The response is always returned unchanged, and the callback runs before the return,
        // within this call.
        if (response.code == 401) {
            // The reported code is always 401.
            unauthorizedAction(chain.request().url.toString(), 401)
        }

        return response
    }
}
