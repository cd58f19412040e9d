package app.http

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stamps every request with the SDK version and the UTC time it was sent.
 */
class DefaultInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val date = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(Date())
        val request = chain.request().newBuilder()
            .header("x-fp-sdk-version", "1.4.7")
            .header("x-fp-date", date)
            .build()
        return chain.proceed(request)
    }
}
