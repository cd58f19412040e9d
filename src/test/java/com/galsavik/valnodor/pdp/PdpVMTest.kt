/*
 * Drives PdpVM directly against the local backend client, without UI. Each view model gets a fresh
 * in-memory Room database for its config repository, and an EngagementApi proxy that answers every
 * call with an empty flow. The slug goes into CdnConfig.sessionToken before the view model is
 * built, and the first test expects that product to load without a further call. Results are read
 * from the view model's state flows with await, often through a takeIf so that a value left from
 * the previous product isn't accepted.
 */
package com.galsavik.valnodor.pdp

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigRepository
import app.context.AppContextHolder
import app.dy.EngagementApi
import app.files.FileDownloadRepository
import app.network2.NetworkApi
import backend.BackendFixture
import backend.await
import com.galsavik.valnodor.db.DashboardAppDataBase
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.share.ShortLinkReq
import com.sdk.application.share.ShortLinkRes
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product page's jobs through PdpVM against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdpVMTest {

    private val client = BackendFixture.client()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every method of the proxy returns an empty flow, so engagement calls yield nothing.
     */
    private val engagement = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EngagementApi::class.java)) { _, _, _ -> emptyFlow<Any>() } as EngagementApi

    init {
        // Runs after the fields above and before any view model is built, which happens only
        // inside the tests.
        AppContextHolder.context = context
    }

    private fun vm(slug: String): PdpVM {
        // Queries are allowed on the main thread so the test's own thread can use the database;
        // touching writableDatabase opens it right away.
        val db = Room.inMemoryDatabaseBuilder(context, DashboardAppDataBase::class.java).allowMainThreadQueries().build()
        db.openHelper.writableDatabase
        // Set before construction, so the view model starts on this slug.
        CdnConfig.sessionToken = slug
        return PdpVM(client, ConfigRepository(FileDownloadRepository(NetworkApi.instance, db, context, Dispatchers.IO), db, context, Dispatchers.IO), engagement)
    }

    @Test
    fun productAndConfigLoadThenAShadeChangeLoadsItsSizesAndPrice() {
        val vm = vm("lumiere-velvet-lipstick-ruby")
        // The ruby shade's product must have uid 101.
        val product = await { (vm.pdpStateFlow.value as? PDPUIState.Success)?.data }
        assertEquals(101, product.uid)
        assertEquals(true, vm.isShareEnable.value)
        val config = await { (vm.headerStateFlow.value as? com.galsavik.valnodor.pdp.PDPHeaderUIState.Success)?.data }
        // The header config's two right-hand button slots must be share, then cart.
        assertEquals(listOf("share", "cart"), listOf(config.headerViewContentDetails?.rightBarButtonFirst, config.headerViewContentDetails?.rightBarButtonSecond).map { it?.first()?.buttonType })
        assertEquals(719.0, await { vm.productPrices.value.price?.effective?.min }, 0.0)

        // Both calls switch to the nude shade; the takeIf below waits past the old 719 until the
        // new price, 809, arrives.
        vm.setSlugAndLoad("lumiere-velvet-lipstick-nude")
        vm.loadProduct("lumiere-velvet-lipstick-nude")
        assertEquals(809.0, await { vm.productPrices.value.price?.effective?.min?.takeIf { it != 719.0 } }, 0.0)
        assertEquals(listOf("3.5g"), vm.sizeOptionsList.value.sizes?.map { it.value })
        // The state counts only once it holds uid 102, the nude shade.
        assertEquals(102, await { (vm.pdpStateFlow.value as? PDPUIState.Success)?.data?.uid?.takeIf { it == 102 } })
    }

    @Test
    fun anUnknownSlugLeavesThePageWithoutAProduct() {
        val vm = vm("no-such-product")
        var sizes: Any? = null
        vm.loadProduct("no-such-product") { sizes = it }
        // The backend itself answers 404 for this slug.
        runBlocking { assertEquals(404, client.pushService.getProductDetails("no-such-product")!!.code()) }
        // Fifty rounds of idling with 10 ms sleeps give the failed load time to settle before the
        // checks.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // assertSame because Empty is a single object; the sizes callback is never invoked, so
        // sizes stays null.
        assertSame(PDPUIState.Empty, vm.pdpStateFlow.value)
        assertEquals(null, vm.productPrices.value.price)
        assertEquals(null, sizes)
        assertEquals(false, vm.isShareEnable.value)
    }

    @Test
    fun shareMakesAShortLinkWhoseHashLeadsBackToTheProduct() {
        val vm = vm("lumiere-lash-mascara")
        var state: UIState<*>? = null
        vm.createShortLink(ShortLinkReq("Lash Mascara", "https://shop.example/product/lumiere-lash-mascara")) { state = it }
        val link = await { (state as? UIState.SuccessState<*>)?.data as? ShortLinkRes }
        // Resolves the short link's hash through the backend, which must return the original URL
        // and the same short URL.
        val original = runBlocking { client.paymentService.resolveShortLink(link.url!!.hash!!)!!.body()!! }
        assertEquals("https://shop.example/product/lumiere-lash-mascara", original.url?.original)
        assertEquals(link.url?.short, original.url?.short)
    }
}
