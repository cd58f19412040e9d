/*
 * Checks that ValnodorApiUtils.getCookieHeader reads the shared SessionCookieStore: it should give
 * an empty string with no cookies, and name=value pairs joined by "; " when there are some.
 * Because the store is shared state, @After empties it. The pairs are compared as a set, since
 * their order is not fixed.
 */
package com.galsavik.valnodor.utils

import app.session.SessionCookieStore
import java.net.HttpCookie
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CookieHeaderTest {

    @After
    fun clear() {
        SessionCookieStore.cookieStore.removeAll()
    }

    @Test
    fun cookieHeaderJoinsTheSessionCookiesAndIsEmptyWithout() {
        assertEquals("", ValnodorApiUtils.getCookieHeader())
        val uri = URI("http://localhost/")
        // HttpCookie.parse accepts the Set-Cookie: prefix and returns a list; its first cookie is
        // stored under the URI.
        SessionCookieStore.cookieStore.add(uri, HttpCookie.parse("Set-Cookie: session=abc")[0])
        SessionCookieStore.cookieStore.add(uri, HttpCookie.parse("Set-Cookie: cart=42")[0])
        assertEquals(setOf("session=abc", "cart=42"), ValnodorApiUtils.getCookieHeader().split("; ").toSet())
    }
}
