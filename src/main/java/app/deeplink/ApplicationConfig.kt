package app.deeplink

import app.http.ApiClientRegistry
import app.http.DefaultInterceptor
import app.http.PlatformClient
import app.http.UnauthorizedInterceptor
import com.client.helper.AppInfoHelper
import com.sdk.common.LocationHeader
import java.net.CookieManager
import java.net.CookieStore
import okhttp3.Interceptor

/**
 * The storefront application's settings, shared by every store: its credentials, the API base URL,
 * language, currency, the shopper's location, and the cookies of the shopper's session.
 */
class ApplicationConfig(
    var applicationId: String,
    var applicationToken: String,
    val baseUrl: String,
    var languageCode: String? = null,
    val appInfo: AppInfoHelper? = null,
    val headers: Map<String, String>? = null,
    val debuggable: Boolean = false,
    val interceptors: List<Interceptor>? = null,
    val certPublicKey: String? = null,
    val cookieStore: CookieStore = CookieManager().cookieStore
) {
    var currencyCode: String? = null
    var locationHeader: LocationHeader? = null

    /**
     * The Retrofit service of one store, on this config's base URL, behind the application's
     * headers, the default headers, the unauthorized callback when given, then the extra
     * interceptors.
     */
    fun createService(namespace: String, clazz: Class<*>, unauthorizedAction: ((String, Int) -> Unit)?): Any? {
        val interceptors = arrayListOf<Any>(PlatformClient(this), DefaultInterceptor())
        unauthorizedAction?.let { interceptors.add(UnauthorizedInterceptor(it)) }
        this.interceptors?.let { interceptors.addAll(it) }
        ApiClientRegistry.setLoggingEnabled(debuggable)
        return ApiClientRegistry.getOrCreateClient(
            baseUrl = baseUrl,
            params = hashMapOf("interceptor" to interceptors),
            namespace = namespace,
            cookieStore = cookieStore
        )?.createService(clazz)
    }
}

/**
 * An endpoint path with its {name} placeholders filled.
 */
internal fun String.fill(vararg params: Pair<String, String>): String {
    var path = this
    params.forEach { (name, value) -> path = path.replace("{$name}", value) }
    return path
}
