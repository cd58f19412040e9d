package app.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sdk.common.IgnoreJsonParsingExceptionsTypeAdapterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Registry for creating and reusing API clients and a shared Gson instance.
 * It manages cookie state and scopes clients by a namespace key.
 */
internal object ApiClientRegistry {

    // Shared Gson instance (lazy to avoid cost until first use)
    internal val gson: Gson by lazy {
        // Lenient parsing, plus the registered factory, lets loosely formed JSON still parse.
        GsonBuilder()
            .registerTypeAdapterFactory(IgnoreJsonParsingExceptionsTypeAdapterFactory())
            .setLenient()
            .create()
    }

    // Registry of clients keyed by namespace
    private val clientsByNamespace = HashMap<String, RequestResult>()

    // HTTP logging level, NONE by default
    var loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

    // Base URL the cached clients were created for
    private var currentFingerPrintHost: String = ""

    // Cookie state (kept here so it can be shared across clients)
    private var cookieJar: CookieJar? = null
    private var cookieManager: CookieManager? = null

    /**
     * Create or fetch a client for the given parameters.
     * If the base URL changes (ignoring case), existing clients are cleared.
     */
    fun getOrCreateClient(
         baseUrl: String,
         headers: Map<String, String>? = null,
         params: Map<String, Any>? = null,
         namespace: String = "client",
         cookieStore: CookieStore? = null,
         apiKey: String? = null
    ): RequestResult? {

        // Set cookie state if cookieStore is provided
        cookieStore?.let {
            // A new store replaces the shared manager and jar. Cached clients keep what they were
            // built with. A null store keeps the previous jar.
            val cm = CookieManager(it, CookiePolicy.ACCEPT_ALL)
            cookieManager = cm
            cookieJar = JavaNetCookieJar(cm)
        }

        // If host updated, reset client registry
        if (!currentFingerPrintHost.equals(baseUrl, ignoreCase = true)) {
            clientsByNamespace.clear()
            currentFingerPrintHost = baseUrl
        }

        // Create client if it doesn't exist for this namespace
        if (clientsByNamespace[namespace] == null) {
            clientsByNamespace[namespace] = RequestResult(
                apiEndpoint = baseUrl,
                headers = headers,
                params = params,
                cookieJar = cookieJar,
                cookieManager = cookieManager,
                cookieStore = cookieStore,
                apiKey = apiKey
            )
        }

        // This is the entry stored above, or the one already cached.
        return clientsByNamespace[namespace]
    }

    /**
     * Clear all cached clients.
     */
    fun clearClients() {
        // Cookie state and the stored base URL stay, so later clients reuse the last jar.
        clientsByNamespace.clear()
    }

    /**
     * Allow caller to toggle logging.
     */
    fun setLoggingEnabled(enabled: Boolean) {
        loggingLevel = if (enabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * The URL a client is built on: the written one, or its path on the backend named by the
     * valnodor.backend system property (scheme, host and port, e.g. http://127.0.0.1:8080).
     */
    fun baseUrlFor(url: String): String {
        val backend = System.getProperty("valnodor.backend")?.trimEnd('/') ?: return url
        return backend + url.replaceFirst(Regex("^[a-zA-Z]+://[^/]+"), "")
    }
}
