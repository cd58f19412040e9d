/*
 * Builds an HTTP client for the catalog service. It assembles an interceptor list from the app
 * config, an optional callback and any interceptors the config supplies, then asks
 * ApiClientRegistry for a client under the "PlatformCatalog" namespace. The lazy holder runs this
 * at most once, on first access.
 */
package catalog

import app.http.ApiClientRegistry
import app.http.ApiResult
import app.http.ConfigInterceptor
import app.http.DefaultInterceptor
import app.http.UnauthorizedInterceptor
import api.client.AppConfig

class PlatformCatalogModule(
    private val config: AppConfig,
    private val customInterceptor: ((String, Int) -> Unit)?
) : ApiResult() {

    inner class CatalogAppConfig(
        private val applicationId: String,
        private val config: AppConfig,
    )

    /**
     * lazy runs buildCatalog only when the value is first read, and later reads reuse that result.
     */
    private val catalogLazy = lazy { buildCatalog() }


    private fun buildCatalog(): CatalogResult? {

        val headers = HashMap<String, Any>()
        val configInterceptor = ConfigInterceptor(config)
        val defaultInterceptor = DefaultInterceptor()

        val interceptors = mutableListOf<Any>()
        interceptors.add(configInterceptor)
        interceptors.add(defaultInterceptor)

        // UnauthorizedInterceptor is added only when a callback was passed, and it always follows
        // the config and default interceptors.
        if (customInterceptor != null) {
            interceptors.add(UnauthorizedInterceptor(customInterceptor))
        }

        // Interceptors from the config go last, and a null list adds nothing.
        config.interceptors?.let { interceptors.addAll(it) }

        // The whole list is passed to the registry under the "interceptor" key of the params map.
        headers["interceptor"] = interceptors

        ApiClientRegistry.setLoggingEnabled(config.debuggable)

        val apiClient = ApiClientRegistry.getOrCreateClient(
            baseUrl = config.baseUrl,
            params = headers,
            namespace = "PlatformCatalog"
        )

        apiClient?.createService(
            clazz = CatalogResult::class.java,
        )

        return null
    }

}
