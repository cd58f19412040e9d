/*
 * Checks DeepLinkParser and OpenUrlHandler on shop links. parseUrl turns a URL into a page target
 * with its path params and query values, and each key maps to a list of strings. It gives null for
 * a path it does not know. OpenUrlHandler gets a Navigator that only records the last route it was
 * asked to open, so each test reads opened to see where a link led.
 */
package app.deeplink

import android.app.Application
import android.net.Uri
import androidx.navigation.NavOptionsBuilder
import app.homedashboard.OpenUrlHandler
import app.navigation.Navigator
import app.navtype.NavArgsSerializer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkParserTest {

    @Test
    fun productLinkGivesItsPageSlugAndQuery() {
        val page = DeepLinkParser.parseUrl("https://shop.example/product/lipstick-red?size=m&size=l&ref&q=a%26b%3Dc")!!
        assertEquals(PageTarget.product, page.type)
        assertEquals(arrayListOf<String?>("lipstick-red"), page.params?.get("slug"))
        // A repeated key collects its values in order.
        assertEquals(arrayListOf<String?>("m", "l"), page.query?.get("size"))
        // A key with no "=" is still kept, with an empty list.
        assertEquals(arrayListOf<String?>(), page.query?.get("ref"))
        // An encoded "&" or "=" belongs to its value.
        assertEquals(arrayListOf<String?>("a&b=c"), page.query?.get("q"))
    }

    @Test
    fun requiredParamMissingOrUnknownPage() {
        // A product path without its slug still parses, with an empty params map rather than null.
        assertEquals(emptyMap<String?, Any>(), DeepLinkParser.parseUrl("https://shop.example/product")!!.params)
        assertNull(DeepLinkParser.parseUrl("https://shop.example/unknown-page/x"))
    }

    /**
     * This holds the last route given to navigateToRoute. An empty string means nothing was
     * opened.
     */
    private var opened = ""
    private val navigator = object : Navigator {
        override fun popBackStack() = false
        override fun navigateUp() = false
        override fun navigateToRoute(route: String, requireResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) { opened = route }
    }

    @Test
    fun aLinksSearchReachesTheListingAsJson() {
        // The listing's first q value is only the text before the comma, decoded to "vitamin c".
        OpenUrlHandler(navigator)("https://shop.example/products/?q=vitamin%20c,Vitamin C", "")
        // The route carries the listing as a Uri-encoded segment after the first slash. Decoding
        // it and parsing it with NavArgsSerializer gives an object whose extras are a JSON string.
        val listing = NavArgsSerializer.parseValue(Uri.decode(opened.substringAfter("/")))!!
        assertEquals("vitamin c", JSONObject(listing.extras).getJSONArray("q").getString(0))
    }

    /** A sections link opens the page its group names; an empty group keeps the sections page, which opens nothing. */
    @Test
    fun aSectionsLinkOpensItsGroupsPage() {
        OpenUrlHandler(navigator)("https://shop.example/sections/brands", "")
        assertTrue(opened.startsWith("browse"))
        opened = ""
        OpenUrlHandler(navigator)("https://shop.example/sections/brands?group", "")
        assertEquals("", opened)
    }
}
