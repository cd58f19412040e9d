package app.http

import api.client.AppConfig
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the platform client's headers: the company, and the staff token, fetched through the
 * config's listener when it has none or it expired.
 */
class ConfigInterceptor(private val config: AppConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("x-company-id", config.companyId)
        val token = config.listener.token?.takeIf { !it.isExpired() }
            ?: runBlocking { config.listener.fetchToken() }
        token?.accessToken?.let { builder.header("Authorization", "Bearer $it") }
        config.headers?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
