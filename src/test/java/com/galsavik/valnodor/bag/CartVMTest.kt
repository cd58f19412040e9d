/*
 * Exercises the bag's view model directly, without any screen, against a CommerceBackend this
 * class starts on a port of its own. Every test instance builds the view model and empties the
 * server's cart first, so each test starts from an empty cart. CommonRepository and EngagementApi
 * are given as proxies that return null for every call. The tests call CartVM methods that report
 * through callbacks or observable state, and wait on them with backend's await. The last test
 * starts a second server and stops it, to check how each call reports an unreachable server.
 */
package com.galsavik.valnodor.bag

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bag.model.CartActionType
import app.config.CommonRepository
import app.context.AppContextHolder
import app.deeplink.ServiceLocator
import app.dy.EngagementApi
import backend.BackendFixture
import backend.CommerceBackend
import backend.await
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.logistic.GetLocality
import com.sdk.common.LocationHeader
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bag's jobs through CartVM against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartVMTest {

    companion object {
        /**
         * start(0) lets the system choose a free port. The server starts once, when the class is
         * first used, and serves all its tests.
         */
        private val port = CommerceBackend().start(0)
    }

    // A server of its own: other classes' logins and orders change the shared one's cart and stock.
    private val client = BackendFixture.client(port)
    /**
     * Set in init, after the context is in place.
     */
    private val vm: CartVM

    /**
     * Builds the concrete BagViewModel, typed as CartVM for the tests.
     */
    private fun bagViewModel(client: ServiceLocator): CartVM {
        val loader = CartVMTest::class.java.classLoader
        // Makes, for any interface type, a proxy whose every method returns null; nothing in these
        // tests may depend on what those collaborators answer.
        val none = { type: Class<*> -> Proxy.newProxyInstance(loader, arrayOf(type)) { _, _, _ -> null } }
        return BagViewModel(client, none(CommonRepository::class.java) as CommonRepository, none(EngagementApi::class.java) as EngagementApi)
    }

    /**
     * JUnit makes a new instance for each test, so this runs before every test. The context is set
     * before the view model is built. Cart lines are removed from the highest index down, so
     * indices of lines still to remove stay put.
     */
    init {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        vm = bagViewModel(client)
        runBlocking {
            val lines = client.eventService.fetchCart()?.body()?.items.orEmpty()
            for (i in lines.indices.reversed()) {
                client.eventService.updateCart(null, true, true, UpdateCartRequest(arrayListOf(UpdateProductCart(itemIndex = i)), "remove_item"))
            }
        }
    }

    private fun add(id: Int, size: String, quantity: Int) = runBlocking {
        client.eventService.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = id, itemSize = size, quantity = quantity))))
    }

    private fun bag(): CartDetailResponse {
        // Resetting to loading first keeps await from returning the previous call's success; the
        // result is the next loaded cart.
        vm.bagUiState.value = UIState.LoadingState
        vm.getBagItems()
        return await { (vm.bagUiState.value as? UIState.SuccessState<*>)?.data as? CartDetailResponse }
    }

    @Test
    fun quantityAndRemoveChangeTheTotalsAndTheCount() {
        add(107, "150ml", 1)
        add(105, "50ml", 1)
        val cart = bag()
        vm.getBagItemsCount()
        // await polls until the count reaches 2, not just reading it once.
        assertEquals(2, await { vm.getCartCount().intValue.takeIf { it == 2 } })
        val line = cart.items!!.first { it.product?.uid == 107 }

        var updated: CartDetailResponse? = null
        // Sets the line of item 107 to 3 units. Subtotal: 449 × 3 + 599 = 1,946, with 449 for 107
        // and 599 for the one unit of 105; units: 3 + 1 = 4.
        vm.updateCartItem(3, cart.items!!.indexOf(line), line, CartActionType.UPDATE_ITEM) { _, r -> updated = r }
        assertEquals(449.0 * 3 + 599.0, await { updated }.breakupValues!!.raw!!.subtotal!!, 0.0)
        assertEquals(4, bag().items!!.sumOf { it.quantity ?: 0 })

        // Highest index first, each line read fresh from bag(), so the index always names a line
        // still in the cart.
        for (i in cart.items!!.indices.reversed()) {
            var removed: Boolean? = null
            vm.updateCartItem(0, i, bag().items!![i], CartActionType.REMOVE_ITEM) { ok, _ -> removed = ok }
            assertTrue(await { removed })
        }
        assertTrue(bag().items!!.isEmpty())
        vm.getBagItemsCount()
        assertEquals(0, await { vm.getCartCount().intValue.takeIf { it == 0 } })
    }

    @Test
    fun aValidCouponAppliesAndAnInvalidOneGivesItsError() {
        add(104, "30ml", 1)
        // An empty id is passed when the cart has none.
        val cartId = bag().id ?: ""
        var expired: String? = null
        // The callback gets an error message, or null on success. Null becomes "" so that await,
        // which waits for non-null, can see a success.
        vm.applyCoupon("OLDSALE", cartId) { expired = it ?: "" }
        assertEquals("Coupon OLDSALE has expired", await { expired })

        var applied: String? = null
        vm.applyCoupon("WELCOME10", cartId) { applied = it ?: "" }
        assertEquals("", await { applied })
        assertTrue(bag().breakupValues!!.coupon!!.isApplied!!)
    }

    @Test
    fun movingToTheWishlistFollowsTheProduct() {
        var followed: FollowPostResponse? = null
        // Follows product 105 as moving it to the wishlist does; the response's id is the
        // product's uid as text.
        vm.fetchCartItemsByType("products", 105) { r, _ -> followed = r }
        assertEquals("105", await { followed }.id)
        // The view model's wishlist ids must come to include 105.
        await { vm.getWishlistIds().takeIf { 105 in it } }
    }

    @Test
    fun pincodeCheckPricesForADeliverablePincodeOnlyAndRejectsAnInvalidOne() {
        CdnConfig.sessionToken = "lumiere-lash-mascara"
        var sized: Any? = null
        // Waits for the product size call to report before the pincode checks.
        vm.callProductSize("lumiere-lash-mascara") { sized = it }
        await { sized }
        var found: GetLocality? = null
        client.reportLocation(LocationHeader(jiofavPincode = "400001"))
        // On success the pincode is checked again, without callbacks; the price response must then
        // carry 400001.
        vm.callPincodeApi("400001", { found = it; vm.callPincodeApi("400001") })
        assertEquals(listOf("Mumbai", "Maharashtra", "India"), await { found }.localities?.map { it.name })
        assertEquals(400001, await { vm.getProductPriceResponse().value.pincode })

        // The location header is reported before each check.
        client.reportLocation(LocationHeader(jiofavPincode = "744101"))
        var served = false
        vm.callPincodeApi("744101", { served = true; vm.callPincodeApi("744101") })
        await { served.takeIf { it } }
        // Idles the looper 30 times with 10 ms sleeps, so any late update would land before the
        // check; the price response must still carry 400001.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(400001, vm.getProductPriceResponse().value.pincode)

        var failed: Boolean? = null
        // An invalid pincode must reach the failure callback, not the success one.
        vm.callPincodeApi("999999", { failed = false }, { failed = true })
        assertEquals(true, await { failed })
    }

    @Test
    fun theProductPageAddsItsProductInTheChosenQuantityAndTheSliderAddsOneBySlug() {
        var added = false
        // Adds 2 units of uid 104 by its detail and slug, then waits for the legacy cart flow to
        // report Success2 with false data.
        vm.addItemToBag(ProductDetail(uid = 104, slug = "verdant-vitamin-c-serum"), "", "2", AppContextHolder.context!!) { added = true }
        await { added.takeIf { it } }
        await { (vm.legacyCartUiFlow.value as? CartUIState.Success2)?.data?.takeIf { !it } }
        var sliderAdded = false
        // The slider adds by slug only. Its line is expected with uid 103, quantity 1.
        vm.addToBag("lumiere-lash-mascara") { sliderAdded = true }
        await { sliderAdded.takeIf { it } }
        val lines = bag().items!!
        assertEquals(2, lines.first { it.product?.uid == 104 }.quantity)
        assertEquals(1, lines.first { it.product?.uid == 103 }.quantity)
    }

    @Test
    fun addingOrFollowingWhenTheServerCannotBeReachedReportsAFailure() {
        val gone = CommerceBackend()
        val unreachable = bagViewModel(BackendFixture.client(gone.start(0)))
        // The server goes once the view model has loaded its follow ids.
        await { unreachable.followIds.value.data }
        gone.stop()
        var legacyAdded: Boolean? = null
        var added: Boolean? = null
        var followed: Boolean? = null
        // All three must report failure. The two adds pass false to their callbacks, and the
        // follow passes a null response.
        unreachable.addItemToBagLegacy(104, "1", null, null, "30ml", unreachable.getProductPriceResponse()) { ok, _ -> legacyAdded = ok }
        unreachable.addItemToBag(104, "1", null, null, "30ml", unreachable.getProductPriceResponse()) { ok, _ -> added = ok }
        unreachable.fetchCartItemsByType("products", 105) { response, _ -> followed = response != null }
        assertEquals(listOf(false, false, false), listOf(await { legacyAdded }, await { added }, await { followed }))
    }
}
