package app.context

import android.content.Context
import android.content.SharedPreferences
import app.http.ApiClientRegistry
import app.session.SessionCookieStore
import com.client.network.AuthApi
import java.net.HttpCookie
import java.util.Locale

/**
 * Process-wide holder of the application context and of the storefront settings the network
 * callers read. The base URL comes from the "valnodor.baseUrl" system property when it is set.
 */
object AppContextHolder {

    @JvmField
    var context: Context? = null

    private const val DEFAULT_BASE_URL = "https://shop.example/"

    fun getContext(): Context? = context

    fun getAppContext(): Context? = context?.applicationContext ?: context

    fun getBaseUrl(): String = System.getProperty("valnodor.baseUrl") ?: DEFAULT_BASE_URL

    fun getLocale(): String = Locale.getDefault().toLanguageTag()

    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""

    fun getCookies(): List<HttpCookie>? = SessionCookieStore.getCookies()

    fun getPreferences(): SharedPreferences? =
        context?.getSharedPreferences("${context?.packageName}_preferences", Context.MODE_PRIVATE)

    fun getAuthApi(): AuthApi? =
        ApiClientRegistry.getOrCreateClient(getBaseUrl(), namespace = "PanelAuthentication")?.createService(AuthApi::class.java) as? AuthApi
}
