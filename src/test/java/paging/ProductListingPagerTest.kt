/*
 * Tests ProductListingPager as a paging source against a CommerceBackend that is started once for
 * the class on a free port. Each pager gets a fresh ServiceLocator, built after the
 * valnodor.backend property is pointed at that port and the client registry is cleared. The page
 * helper loads a refresh for a null key and an append otherwise, each asking for 20 items. The
 * tests cover cursor keys and totals across pages, filter and sort strings, and a match that finds
 * nothing.
 */
package paging

import androidx.paging.PagingSource
import app.deeplink.ApplicationConfig
import app.deeplink.ServiceLocator
import app.http.ApiClientRegistry
import backend.CommerceBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sdk.application.catalog.ProductListingDetail
import com.sdk.application.catalog.ProductListingResponse
import kotlinx.coroutines.runBlocking
import listing.ListingType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The listing pager against the local backend, with 40 more makeup products so a category spans pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductListingPagerTest {

    companion object {
        private lateinit var backend: CommerceBackend
        private var port = 0

        @BeforeClass @JvmStatic
        fun startBackend() {
            val data = CommerceBackend.load()
            val products = data.getAsJsonArray("products")
            // Every copy is cloned from the first makeup product in the data, so it shares that
            // product's brand, category, sizes and attributes.
            val template = products.map { it.asJsonObject }.first { it["category"].asString == "makeup" }
            for (n in 1..40) {
                products.add(template.deepCopy().apply {
                    addProperty("uid", 2000 + n)
                    addProperty("slug", "lumiere-shade-$n")
                    addProperty("name", "Shade $n")
                    // With no collections, the copies stay out of every collection listing,
                    // including the new-in one checked below.
                    add("collections", JsonArray())
                    // Effective price 100 + n runs from 101 for shade 1 to 140 for shade 40, so an
                    // ascending price sort orders the copies by n.
                    add("price", JsonObject().apply { add("marked", JsonPrimitive(900)); add("effective", JsonPrimitive(100 + n)) })
                })
            }
            backend = CommerceBackend(data)
            // start() defaults to port 0, so the operating system picks a free port and start()
            // returns it.
            port = backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun locator(): ServiceLocator {
        System.setProperty("valnodor.backend", "http://127.0.0.1:$port")
        ApiClientRegistry.clearClients()
        return ServiceLocator(ApplicationConfig("000000000000000000000001", "valnodor-app-token", "https://api.example/"), null)
    }

    private fun pager(query: String, sortOn: String = "", type: ListingType = ListingType.PRODUCT, slug: String = "", seen: MutableList<ProductListingResponse?> = mutableListOf()) =
        ProductListingPager(locator(), query, "", slug, sortOn, type) { seen.add(it) }

    /**
     * Both load kinds ask for 20 items with placeholders off. The cast throws, failing the test,
     * if load returns an Error or Invalid result instead of a Page.
     */
    private fun ProductListingPager.page(key: String?): PagingSource.LoadResult.Page<String, ProductListingDetail> = runBlocking {
        val params = if (key == null) PagingSource.LoadParams.Refresh<String>(null, 20, false)
        else PagingSource.LoadParams.Append(key, 20, false)
        load(params) as PagingSource.LoadResult.Page
    }

    @Test
    fun categoryListingComesPageAfterPage() {
        val seen = mutableListOf<ProductListingResponse?>()
        val pager = pager("category:makeup", seen = seen)
        val first = pager.page(null)
        assertEquals(20, first.data.size)
        // The cursor key is the offset of the next item: offset 0 plus 20 gives "20".
        assertEquals("20", first.nextKey)
        val second = pager.page(first.nextKey)
        assertEquals(20, second.data.size)
        val last = pager.page(second.nextKey)
        // The match holds 43 makeup products, split 20, 20 and 3: the 40 copies plus three from
        // the data.
        assertEquals(3, last.data.size)
        // At offset 40, 40 + 20 is not below 43, so there is no next page and no key.
        assertNull(last.nextKey)
        assertEquals(43, (first.data + second.data + last.data).map { it.slug }.toSet().size)
        // The callback receives each response, and the last one reports the total for the whole
        // match.
        assertEquals(43, seen.last()!!.page!!.item_total)
    }

    @Test
    fun filterAndSortChangeTheList() {
        // Filters are joined by ":::", here category makeup and brand lumiere. Shades 1 to 20,
        // priced 101 to 120, fill the first page in that order under price_asc.
        val cheapest = pager("category:makeup:::brand:lumiere", "price_asc").page(null).data
        assertEquals((1..20).map { "lumiere-shade-$it" }, cheapest.map { it.slug })
        // A query whose first part is empty still filters, here by category alone, and price_dsc
        // puts the serum before the moisturiser.
        val skincare = pager(":::category:skincare", "price_dsc").page(null).data
        assertEquals(listOf("verdant-vitamin-c-serum", "verdant-daily-moisturiser"), skincare.map { it.slug })
        // A collection listing by slug, sorted by latest, which the backend orders by descending
        // uid.
        val newIn = pager("", "latest", ListingType.COLLECTION, "new-in").page(null).data
        assertEquals(listOf(108, 106, 103), newIn.map { it.uid })
    }

    @Test
    fun filterMatchingNothingGivesAnEmptyLastPage() {
        val seen = mutableListOf<ProductListingResponse?>()
        // No makeup product of brand verdant exists, so the filter matches nothing.
        val empty = pager("category:makeup:::brand:verdant", seen = seen).page(null)
        assertTrue(empty.data.isEmpty())
        assertNull(empty.nextKey)
        // The callback still runs exactly once, reporting a total of 0.
        assertEquals(0, seen.single()!!.page!!.item_total)
    }
}
