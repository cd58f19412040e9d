package app.deeplink

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
        assertEquals(arrayListOf<String?>("m", "l"), page.query?.get("size"))
        assertEquals(arrayListOf<String?>(), page.query?.get("ref"))
        // An encoded "&" or "=" belongs to its value.
        assertEquals(arrayListOf<String?>("a&b=c"), page.query?.get("q"))
    }

    @Test
    fun requiredParamMissingOrUnknownPage() {
        assertEquals(emptyMap<String?, Any>(), DeepLinkParser.parseUrl("https://shop.example/product")!!.params)
        assertNull(DeepLinkParser.parseUrl("https://shop.example/unknown-page/x"))
    }
}
