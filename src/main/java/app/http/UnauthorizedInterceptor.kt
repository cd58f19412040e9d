package app.http

import wv.w_2
import wv.e0_2

/**
 * Handles HTTP 401 Unauthorized responses by invoking a caller callback.
 *
 * This interceptor only inspects the response and does **not** retry.
 */
class UnauthorizedInterceptor(
    private val unauthorizedAction: (url: String, code: Int) -> Unit
) : w_2 {

    /**
     * Intercepts the outgoing request and incoming response.
     * Triggers the unauthorized callback if the response code is 401.
     */
    override fun a(chain: w_2.a_2): e0_2 {
        val response = chain.a(chain.request())

        // The response is always returned unchanged, and the callback runs before the return,
        // within this call.
        if (response.j() == 401) {
            // The reported code is always 401.
            unauthorizedAction(chain.request().l().toString(), 401)
        }

        return response
    }
}
