/*
 * Rewrites each outgoing request to carry a fixed SDK version header plus every header from the
 * optional PublicClientConfig; since builder.header replaces same-named values, a config entry
 * with that name overrides the version.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response
import publicclient.PublicClientConfig

internal class HeaderInterceptor(
    private val headerProvider: PublicClientConfig?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("x-fp-sdk-version", "1.4.7")
        headerProvider?.headers?.forEach { (name, value) ->
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
