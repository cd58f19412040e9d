/*
 * Checks CatalogStore's listing, search, product, size, price, variant, brand, collection and
 * follow calls against the fixture backend's catalogue. A listing takes a filter string, a page
 * id, a page size and a sort. The next page is requested with the next_id the first page returned.
 * Follows are kept by the server, so a follow made by one call is seen by the next fetch.
 */
package backend

import catalog.CatalogStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogStoreTest {

    private val store = CatalogStore(BackendFixture.config(), null)

    @Test
    fun listingFiltersSortsAndPages() = runBlocking {
        // The filter is key:value with the values joined by ||. An empty page id asks for the
        // first page, here of two items sorted cheapest first.
        val first = store.getProducts(null, "category:makeup||skincare", "", 2, "price_asc")!!.body()!!
        assertEquals(listOf("verdant-daily-moisturiser", "lumiere-lash-mascara"), first.items!!.map { it.slug })
        // item_total counts all five matches, not just the two items on this page.
        assertEquals(5, first.page!!.item_total)
        // Passing the first page's next_id continues the same price order with the next two
        // products.
        val second = store.getProducts(null, "category:makeup||skincare", first.page!!.next_id, 2, "price_asc")!!.body()!!
        assertEquals(listOf("lumiere-velvet-lipstick-ruby", "lumiere-velvet-lipstick-nude"), second.items!!.map { it.slug })
        // The filters returned with the page list the brands found among the matches.
        val brands = first.filters!!.first { it.key!!.name == "brand" }.values!!.map { it.value }
        assertEquals(setOf("lumiere", "verdant"), brands.toSet())

        // Only the query "parfum" and a page size of 4 are given, and one product matches.
        val search = store.searchProducts("parfum", null, null, null, null, 4, null, null)!!.body()!!
        assertEquals(listOf("aurelle-eau-de-parfum-noir"), search.items!!.map { it.slug })
    }

    @Test
    fun productPageSizesPriceAndVariants() = runBlocking {
        val detail = store.getProductDetails("verdant-vitamin-c-serum")!!.body()!!
        assertEquals("Vitamin C Glow Serum", detail.name)
        assertEquals(974.0, detail.price!!.effective!!.min!!, 0.0)

        val sizes = store.getProductSizes("lumiere-velvet-lipstick-nude")!!.body()!!
        // The nude lipstick has a single size that is not available, so the product as a whole is
        // not sellable.
        assertFalse(sizes.sellable!!)
        assertFalse(sizes.sizes!!.single().isAvailable!!)

        val price = store.getProductPrice("verdant-vitamin-c-serum", "30ml")!!.body()!!
        // For 30ml, quantity is the stock of three, and the article id joins the item id and the
        // size.
        assertEquals(3, price.quantity)
        assertEquals("104_30ml", price.articleId)

        val variants = store.getProductVariants("lumiere-velvet-lipstick-ruby")!!.body()!!
        // The ruby lipstick's single variant group lists both shades, with Ruby first.
        assertEquals(listOf("Ruby", "Nude"), variants.variants!!.single().items!!.map { it.colorName })

        val missing = store.getProductDetails("no-such-product")!!
        assertEquals(404, missing.code())
        assertEquals("Product not found", BackendFixture.error(missing).message)
    }

    @Test
    fun brandsCollectionsAndFollows() = runBlocking {
        // A page size of 2000 returns all four brands on one page.
        assertEquals(4, store.getBrands(pageSize = 2000)!!.body()!!.items!!.size)
        assertEquals("Verdant", store.getBrandDetail("verdant")!!.body()!!.name)
        val items = store.getCollectionItems("new-in", null, null, 10, "latest")!!.body()!!
        // The new-in collection sorted by latest gives item uids 108, 106 and 103, in that order.
        assertEquals(listOf(108, 106, 103), items.items!!.map { it.uid })

        assertNull(store.fetchFollowIds("products")!!.body()!!.data!!.products!!.firstOrNull())
        // fetchProduct with type products and id 104 follows that product, as the fetch after it
        // shows.
        assertTrue(store.fetchProduct("products", "104")!!.isSuccessful)
        assertEquals(listOf(104), store.fetchFollowIds("products")!!.body()!!.data!!.products)
    }
}
