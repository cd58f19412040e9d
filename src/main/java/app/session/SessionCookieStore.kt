package app.session

import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie

/**
 * The session's cookie jar, shared by the HTTP clients (which store what the server sets) and the
 * web views (which are handed the same cookies).
 */
object SessionCookieStore {

    val cookieStore: CookieStore = CookieManager().cookieStore

    fun getCookies(): List<HttpCookie>? = cookieStore.cookies
}
