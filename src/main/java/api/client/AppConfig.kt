package api.client

import com.client.helper.AppInfoHelper
import okhttp3.Interceptor

/**
 * The platform client's settings: the company, the API base URL, and the listener that holds the
 * staff token and knows how to fetch a new one.
 */
class AppConfig(
    var companyId: String,
    val baseUrl: String,
    val locale: String?,
    val appInfo: AppInfoHelper? = null,
    val headers: Map<String, String>? = null,
    val debuggable: Boolean = false,
    val interceptors: List<Interceptor>? = null
) {
    val listener = TokenListener()

    class TokenListener {
        var token: StoredOauthToken? = null
            private set
        private var fetch: (suspend () -> StoredOauthToken?)? = null

        fun setAccessTokenFunction(function: suspend () -> StoredOauthToken?) {
            fetch = function
        }

        fun onAccessTokenChanged(accessToken: StoredOauthToken?) {
            token = accessToken
        }

        suspend fun fetchToken(): StoredOauthToken? {
            return fetch?.invoke()?.also { token = it }
        }
    }
}
