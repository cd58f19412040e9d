/*
 * Builds one OkHttp client and one Retrofit instance at construction, and createService hands out
 * API interfaces bound to them. Interceptors run in the order they were added: fixed headers, the
 * caller's interceptors, then logging. The log therefore shows the headers added before it.
 */
package app.http

import java.net.CookieManager
import java.net.CookieStore
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pending.PendingCall
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One HTTP client on one base URL: the given headers on every request, then the interceptors
 * passed under the "interceptor" key of params, the cookie jar, and the registry's logging level.
 */
class RequestResult(
    val apiEndpoint: String,
    val headers: Map<String, String>?,
    val params: Map<String, Any>?,
    val cookieJar: CookieJar?,
    val cookieManager: CookieManager?,
    val cookieStore: CookieStore?,
    val apiKey: String?
) {

    val sessionStore: OkHttpClient = OkHttpClient.Builder().apply {
        // A null headers map adds no header interceptor. A header already on the request is
        // replaced by the fixed value of the same name.
        headers?.let { fixed ->
            addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                fixed.forEach { (name, value) -> builder.header(name, value) }
                chain.proceed(builder.build())
            }
        }
        (params?.get("interceptor") as? List<*>)?.filterIsInstance<Interceptor>()?.forEach {
            // Entries that are not an Interceptor are skipped silently, and a value under
            // "interceptor" that is not a List adds nothing.
            addInterceptor(it)
        }
        cookieJar?.let { cookieJar(it) }
        addInterceptor(HttpLoggingInterceptor().setLevel(ApiClientRegistry.loggingLevel))
    }.build()

    /**
     * The base URL comes from the registry's mapping of apiEndpoint. The Gson instance is the
     * registry's shared one.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ApiClientRegistry.baseUrlFor(apiEndpoint))
        .client(sessionStore)
        .addConverterFactory(GsonConverterFactory.create(ApiClientRegistry.gson))
        .addCallAdapterFactory(PendingCall.Factory())
        .build()

    /**
     * Returns Retrofit's implementation of clazz as Any?, so the caller must cast it to the
     * interface.
     */
    fun createService(clazz: Class<*>): Any? {
        return retrofit.create(clazz)
    }
}
