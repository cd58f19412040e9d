package app.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sdk.common.IgnoreJsonParsingExceptionsTypeAdapterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import lw.a_2
import wv.n
import wv.x_2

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
    private val clientsByNamespace = HashMap<String, PdpSizeComposable>()

    // HTTP logging level, NONE by default
    var loggingLevel: a_2.a_3 = a_2.a_3.NONE

    // Base URL the cached clients were created for
    private var currentFingerPrintHost: String = ""

    // Cookie state (kept here so it can be shared across clients)
    private var cookieJar: n? = null
    private var cookieManager: CookieManager? = null

    /**
     * Create or fetch a client for the given parameters.
     * If the base URL changes (ignoring case), existing clients are cleared.
     */
    fun getOrCreateClient(
         baseUrl: String,
         headers: Map<String, String>? = null,
         params: Map<String, String>? = null,
         namespace: String = "client",
         cookieStore: CookieStore? = null,
         apiKey: String? = null
    ): PdpSizeComposable? {

        // Set cookie state if cookieStore is provided
        cookieStore?.let {
            // A new store replaces the shared manager and jar. Cached clients keep what they were
            // built with. A null store keeps the previous jar.
            val cm = CookieManager(it, CookiePolicy.ACCEPT_ALL)
            cookieManager = cm
            cookieJar = x_2(cm)
        }

        // If host updated, reset client registry
        if (!currentFingerPrintHost.equals(baseUrl, ignoreCase = true)) {
            clientsByNamespace.clear()
            currentFingerPrintHost = baseUrl
        }

        // Create client if it doesn't exist for this namespace
        if (clientsByNamespace[namespace] == null) {
            clientsByNamespace[namespace] = PdpSizeComposable(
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
        loggingLevel = if (enabled) a_2.a_3.BODY else a_2.a_3.NONE
    }
}
