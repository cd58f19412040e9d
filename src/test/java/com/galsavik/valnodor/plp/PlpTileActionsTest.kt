/*
 * Tests two listing-tile actions without any screen. SizeSelectionHandler's quick add goes through
 * a BagViewModel to a backend of its own, and SelectItemTrigger reports a tap to its callback. The
 * backend is started once, when the class loads, and the client talks to the port that start
 * returns. The quick-add test first loads the product's sizes through the view model, then fires
 * the handler and polls the backend's cart for the line it expects.
 */
package com.galsavik.valnodor.plp

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.config.CommonRepository
import app.context.AppContextHolder
import app.dy.EngagementApi
import backend.BackendFixture
import backend.CommerceBackend
import backend.await
import com.galsavik.valnodor.bag.BagViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A listing tile's tap and quick add, against a backend of their own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlpTileActionsTest {

    companion object {
        private val port = CommerceBackend().start(0)
    }

    private val client = BackendFixture.client(port)

    @Test
    fun quickAddPutsTheTilesFirstSizeIntoTheBag() {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        val loader = PlpTileActionsTest::class.java.classLoader
        // Creates a dynamic proxy of the given interface that answers every call with null, so the
        // view model can be built without real config or engagement services.
        val none = { type: Class<*> -> Proxy.newProxyInstance(loader, arrayOf(type)) { _, _, _ -> null } }
        val vm = BagViewModel(client, none(CommonRepository::class.java) as CommonRepository, none(EngagementApi::class.java) as EngagementApi)
        var priced: Any? = null
        // A null result becomes false, so await, which these tests use to wait for a non-null
        // value, ends on either outcome.
        vm.callProductSize("lumiere-lash-mascara") { priced = it ?: false }
        await { priced }
        // The sizes the view model now holds; the quick add is expected to choose this first one.
        val firstSize = vm.getProductSizes().value.sizes!!.first().value

        val updating = mutableStateOf(false)
        // Calling the handler with true should set updating right away, before the cart changes.
        SizeSelectionHandler(updating, vm, 103, "plp", "makeup", "Lumiere", "Lash Lift Mascara", "", "plp")(true)
        assertTrue(updating.value)
        // Polls the cart until it has at least one line.
        val lines = await { runBlocking { client.eventService.fetchCart() }?.body()?.items?.takeIf { it.isNotEmpty() } }
        // Exactly one line, for uid 103 with quantity 1.
        assertEquals(listOf(103 to 1), lines.map { it.product?.uid to it.quantity })
        assertEquals(firstSize, lines.first().article?.size)
    }

    @Test
    fun tileTapOpensTheProductOnceForARepeatedTap() {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        val opened = mutableListOf<List<String>>()
        val tap = SelectItemTrigger({ brand, slug, id -> opened += listOf(brand, slug, id) }, "Lumiere", "lumiere-lash-mascara", 103,
            "plp", "Lash Lift Mascara", "", 0, "makeup", null, null, 499.0, 10.0)
        tap()
        // The second tap must not reach the callback again. The id arrives as the string 103.
        tap()
        assertEquals(listOf(listOf("Lumiere", "lumiere-lash-mascara", "103")), opened)
    }
}
