package app.http

import app.config.PublicClientConfig
import wv.e0_2
import wv.w_2

internal class HeaderInterceptor(
    private val headerProvider: PublicClientConfig?
) : w_2 {

    override fun a(chain: w_2.a_2): e0_2 {
        val builder = chain.request().i()
        builder.e("x-fp-sdk-version", "1.4.7")
        // These are applied after the version header. A null provider or a null map adds nothing.
        headerProvider?.c()?.forEach { (name, value) ->
            builder.e(name, value)
        }
        return chain.a(builder.b())
    }
}
