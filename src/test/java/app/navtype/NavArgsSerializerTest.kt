/*
 * Checks that a NavigationBean comes back equal after two round trips through NavArgsSerializer.
 * The first is as a route segment, which is decoded and parsed. The second is stored in a Bundle
 * and read back.
 */
package app.navtype

import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.galsavik.valnodor.data.NavigationBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavArgsSerializerTest {

    @Test
    fun beanSurvivesTheRouteAndTheBundle() {
        // These fields hold &, /, %, spaces, ? and = plus a fractional float, all characters a
        // route or query would otherwise split on or alter.
        val bean = NavigationBean(title = "Lip & Cheek / 50%", pageType = "pdp_screen", id = "q=a b",
            actionWebURL = "https://shop.example/product/x?y=1", videoUrl = "v", playbackSecond = 42.5f)
        val segment = NavArgsSerializer.serializeValue(bean)
        // The segment is already fully encoded, so decoding it and encoding it again gives it back
        // unchanged.
        assertEquals(segment, Uri.encode(Uri.decode(segment)))
        // parseValue takes the decoded segment, as the receiving screen sees it after the route is
        // read.
        assertEquals(bean, NavArgsSerializer.parseValue(Uri.decode(segment)))

        val bundle = Bundle()
        NavArgsSerializer.put(bundle, "navBean", bean)
        assertEquals(bean, NavArgsSerializer.safeGet(bundle, "navBean"))
    }
}
