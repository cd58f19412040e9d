/*
 * An OkHttp interceptor that reads the config on every call, so a config change applies to the
 * next request. A field that is null adds no header.
 */
package app.http

import android.util.Base64
import app.deeplink.ApplicationConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the storefront application's headers: its credentials, language, currency, the shopper's
 * location, the user agent and the config's own headers.
 */
class PlatformClient(private val config: ApplicationConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The Bearer value is Base64 of "applicationId:applicationToken". NO_WRAP keeps line
        // breaks out of the header value.
        val credentials = "${config.applicationId}:${config.applicationToken}"
        val builder = chain.request().newBuilder()
            .header("Authorization", "Bearer " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP))
        config.languageCode?.let { builder.header("Accept-Language", it) }
        config.currencyCode?.let { builder.header("x-currency-code", it) }
        config.locationHeader?.let { builder.header("x-location-detail", ApiClientRegistry.gson.toJson(it)) }
        config.appInfo?.userAgent?.let { builder.header("User-Agent", it) }
        // These are applied last with header(), which replaces earlier values, so a config header
        // with the same name (e.g. User-Agent) overrides the one set above.
        config.headers?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
