/*
 * Checks PLPViewModel's paged listing, filtering, sorting and titles, and then adding a listed
 * product to the bag through BagViewModel. The class starts its own CommerceBackend on data
 * extended with 40 makeup copies. listing() runs one fetch and reads its PagingData through a bare
 * PagingDataPresenter, touching the last item to pull more pages until the count stops growing or
 * passes a limit. Repositories and engagement that the tests don't rely on are reflection proxies
 * returning null or an empty flow.
 */
package com.galsavik.valnodor.plp

import androidx.compose.runtime.mutableStateOf
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.config.CommonRepository
import app.context.AppContextHolder
import app.deeplink.ServiceLocator
import app.dy.EngagementApi
import backend.BackendFixture
import backend.CommerceBackend
import backend.await
import com.galsavik.valnodor.bag.BagViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sdk.application.catalog.ProductListingDetail
import com.sdk.application.catalog.ProductSizePriceResponseV3
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The listing's view model against the local backend, with 40 more makeup products so a category spans pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PLPViewModelTest {

    companion object {
        private lateinit var backend: CommerceBackend
        private var port = 0

        @BeforeClass @JvmStatic
        fun startBackend() {
            val data = CommerceBackend.load()
            val products = data.getAsJsonArray("products")
            // The first makeup product is the template for all 40 copies.
            val template = products.map { it.asJsonObject }.first { it["category"].asString == "makeup" }
            for (n in 1..40) {
                // The copies get uids 2001 to 2040, slugs lumiere-shade-1 to -40, no collections,
                // a marked price of 900 and effective prices 101 to 140.
                products.add(template.deepCopy().apply {
                    addProperty("uid", 2000 + n)
                    addProperty("slug", "lumiere-shade-$n")
                    add("collections", JsonArray())
                    add("price", JsonObject().apply { add("marked", JsonPrimitive(900)); add("effective", JsonPrimitive(100 + n)) })
                })
            }
            backend = CommerceBackend(data)
            // The port is kept so each test instance's client reaches this backend.
            port = backend.start()
        }
    }

    private val loader = PLPViewModelTest::class.java.classLoader
    /**
     * Builds a proxy for any interface whose every call returns null.
     */
    private val none = { type: Class<*> -> Proxy.newProxyInstance(loader, arrayOf(type)) { _, _, _ -> null } }
    private val client: ServiceLocator
    private val vm: PLPViewModel

    init {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        client = BackendFixture.client(port)
        // The served listing page has a DY widget, whose campaigns this view model gets none of.
        val noCampaigns = Proxy.newProxyInstance(loader, arrayOf(EngagementApi::class.java)) { _, _, _ -> emptyFlow<Any>() } as EngagementApi
        vm = PLPViewModel(client, none(CommonRepository::class.java) as CommonRepository, noCampaigns)
    }

    /** The slugs the listing shows once the grid has read down to `reach` items. */
    private fun listing(type: String, sortOn: String = "", q: String = "", reach: Int = 0): List<String> {
        vm.isFirstLoad = true
        val before = vm.filterState
        // filterState is replaced on each fetch; waiting for a new reference (!==) ensures the
        // flow read below belongs to this fetch.
        vm.fetchProducts(type, sortOn, q)
        val flow = await { vm.filterState.takeIf { it !== before } }
        // Only collects pages; list events are ignored, and Main.immediate keeps the work on the
        // test's main thread.
        val presenter = object : PagingDataPresenter<ProductListingDetail>(Dispatchers.Main.immediate) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ProductListingDetail>) {}
        }
        val scope = MainScope()
        // Collection runs in MainScope and is cancelled in finally, so no collector outlives the
        // call.
        scope.launch { flow.collect { data: PagingData<ProductListingDetail> -> presenter.collectFrom(data) } }
        try {
            var seen = -1
            while (true) {
                // Waits until neither refresh nor append is loading.
                await { presenter.loadStateFlow.value?.takeIf { it.source.refresh !is LoadState.Loading && it.source.append !is LoadState.Loading } }
                // Stops when a pass added nothing, the count passed reach, or nothing loaded; with
                // reach 0 any first page ends the loop, so only the first page is returned.
                if (presenter.size == seen || presenter.size > reach || presenter.size == 0) break
                seen = presenter.size
                // Reading the last item is the access that makes the presenter load the next page.
                presenter[presenter.size - 1]
                Thread.sleep(50)
            }
            return presenter.snapshot().items.map { it.slug!! }
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun categoryListsPageAfterPageThenFilterAndSortNarrowAndOrderIt() {
        vm.pageSchema["category"] = arrayListOf("makeup")
        // reach 60 is above the whole category, so the loop reads until the count stops growing.
        val all = listing("products", reach = 60)
        // 43 is the 40 copies plus three makeup products in the loaded data; the page title shows
        // the same count.
        assertEquals(43, all.toSet().size)
        assertEquals("43", vm.pageTitle.value)
        assertEquals(":::category:makeup", vm.queryString)
        assertTrue(vm.filters.any { it.key?.name == "brand" })

        vm.pageSchema["category"] = arrayListOf("skincare")
        assertEquals(listOf("verdant-vitamin-c-serum", "verdant-daily-moisturiser"), listing("products", "price_dsc"))
        vm.pageSchema["category"] = arrayListOf("makeup")
        // The copies' effective prices of 101 to 140 sort first, so the first 20 by ascending
        // price are shades 1 to 20 in order.
        assertEquals((1..20).map { "lumiere-shade-$it" }, listing("products", "price_asc").take(20))
    }

    @Test
    fun filterMatchingNothingGivesTheEmptyListing() {
        // A brand with no makeup products; the query string joins the brand and category filters.
        vm.brandId = "verdant"
        vm.pageSchema["category"] = arrayListOf("makeup")
        assertEquals(emptyList<String>(), listing("brand"))
        assertEquals("0", vm.pageTitle.value)
        assertEquals("brand:verdant:::category:makeup", vm.queryString)
    }

    @Test
    fun productFromTheListingGoesIntoTheBag() {
        vm.pageSchema["category"] = arrayListOf("skincare")
        listing("products")
        // productListings is read after listing() has loaded the page.
        val product = vm.productListings.first()
        val cart = BagViewModel(client, none(CommonRepository::class.java) as CommonRepository, none(EngagementApi::class.java) as EngagementApi)
        // The first size the backend lists for that product is the one that goes into the bag.
        val size = runBlocking { client.pushService.getProductSizes(product.slug!!) }?.body()?.sizes!!.first().value
        var added: Boolean? = null
        // Adds one of the product in that size; the callback's first value reports success.
        cart.addItemToBag(product.uid, "1", null, null, size, mutableStateOf(ProductSizePriceResponseV3())) { ok, _ -> added = ok }
        assertTrue(await { added })
        // The cart is fetched back from the backend to confirm the product's line is there.
        val lines = runBlocking { client.eventService.fetchCart() }?.body()?.items.orEmpty()
        assertTrue(lines.any { it.product?.uid == product.uid })
    }
}
