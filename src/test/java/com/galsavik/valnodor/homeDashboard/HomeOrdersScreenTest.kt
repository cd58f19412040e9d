/*
 * Runs the real activity for a logged-in user against a CommerceBackend started for this class
 * alone. Before each test the user logs in with the printed code and the bag is emptied, so every
 * test starts from an empty cart. One test adds a recommended product from the home page; the
 * other places a cash-on-delivery order before launch and follows the home page's recent-order
 * card. Navigation results are read from the activity's private nav controller through reflection.
 * step drives the compose clock, the main looper and real time together while the tests poll for
 * the next screen.
 */
package com.galsavik.valnodor.homeDashboard

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import backend.BackendFixture
import backend.CommerceBackend
import backend.waitUntilShown
import com.client.network.SdkClient
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.data.NavigationBean
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.Address
import com.sdk.application.cart.CartCheckoutDetailV2Request
import com.sdk.application.cart.PaymentMethod
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.VerifyOtpRequestSchema
import destinations.ExternalWebViewDestination
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** A logged-in user's home: the Dynamic Yield carousel's add to bag, and the recent order's card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class HomeOrdersScreenTest {

    /**
     * Starts its own backend instance and hands it to BackendFixture.app, instead of the default
     * the other screen tests use.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtItsOwnBackend() = BackendFixture.app(CommerceBackend().start(0))
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    private fun waitFor(text: String) = compose.waitUntilShown(hasText(text))

    /**
     * Unlike a waiting tap, this clicks at once, so callers wait for the text first.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()

    /**
     * A getter, not a stored value, because the application client is only initialised in logIn,
     * after the test instance exists.
     */
    private val client get() = SdkClient.applicationClient!!

    /**
     * One poll step: 100 ms of compose time, 100 ms of main looper time and 30 ms of real sleep
     * for work on other threads.
     */
    private fun step() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    /** The page the external web view shows, when it is the open screen. */
    private fun openPage(scenario: ActivityScenario<ValnodorActivity>): NavigationBean? {
        var page: NavigationBean? = null
        // navController is private, so it is read by reflection on each call.
        scenario.onActivity { a ->
            val entry = (ValnodorActivity::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(a) as NavHostController).currentBackStackEntry
            // Any other open route leaves page null.
            if (entry?.destination?.route == ExternalWebViewDestination.route) page = ExternalWebViewDestination.argsFrom(entry.arguments).navigationBean
        }
        return page
    }

    /** Logs 9876543210 in with the code the server prints, on an empty bag. */
    @Before
    fun logIn() = runBlocking {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        lateinit var requestId: String
        val printed = BackendFixture.printed {
            runBlocking { requestId = client.sessionService.sendOtp(body = SendOtpRequestSchema(countryCode = "91", mobile = "9876543210"))!!.body()!!.requestId!! }
        }
        client.sessionService.verifyOtp(null, VerifyOtpRequestSchema(requestId, null, Regex("OTP for 9876543210: (\\d{4})").find(printed)!!.groupValues[1]))
        // Removes the item at index 0 once per item fetched; each removal shifts the rest down, so
        // two items take two removals of index 0 and leave the bag empty.
        client.eventService.fetchCart()?.body()?.items.orEmpty().forEach { _ ->
            client.eventService.updateCart(null, true, true, UpdateCartRequest(arrayListOf(UpdateProductCart(itemIndex = 0)), "remove_item"))
        }
        // The expression body returns runBlocking's value, so this final Unit keeps the method's
        // return type Unit, as JUnit requires of a @Before method.
        Unit
    }

    @Test
    fun addToBagFromTheRecommendationsCarouselCountsTheItemInTheBag() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Picked for you")
            waitFor("ADD TO BAG")
            // Before the tap no node shows the text 1, so a 1 appearing afterwards is the new
            // count.
            assertEquals(0, compose.onAllNodes(hasText("1"), useUnmergedTree = true).fetchSemanticsNodes().size)
            tap("ADD TO BAG")
            waitFor("1")
            // The bag must hold exactly product 101 afterwards.
            assertEquals(listOf(101), runBlocking { client.eventService.fetchCart()!!.body()!!.items!!.map { it.product?.uid } })
        }
    }

    @Test
    fun theRecentOrderReadsItsDeliveryDateAndOpensItsShipmentAndAllOrders() {
        // The order is placed through the client before the app launches, so the home page loads
        // it with the rest; the shipment id is the order id with -1 appended.
        val shipment = runBlocking {
            client.eventService.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 105, itemSize = "50ml", quantity = 1))))
            val address = client.eventService.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001"))!!.body()!!
            val order = client.eventService.checkout(CartCheckoutDetailV2Request(paymentMethods = arrayListOf(PaymentMethod(mode = "COD")), addressId = address.id))!!.body()!!
            "${order.orderId}-1"
        }
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            waitFor("Processing")
            // The last day of the window the checkout promised for 400001 (two days in transit)
            waitFor("Delivery by : " + SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(Date(System.currentTimeMillis() + 4 * 86_400_000L)))
            // The recommendations come last and redraw the page: a tap before then may be lost.
            waitFor("ADD TO BAG")
            tap("View All Orders")
            // Steps up to 100 times until the external web view is the open screen, then keeps its
            // page.
            val orders = (1..100).firstNotNullOfOrNull { step(); openPage(scenario) }
            assertEquals("https://shop.example/orders", orders?.actionWebURL)
            // Back through the dispatcher returns to home, where the page is awaited again before
            // the next tap.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Processing")
            waitFor("ADD TO BAG")
            tap("Processing")
            // Skips the orders page while it is still current, so only a newly opened page is
            // taken.
            val page = (1..100).firstNotNullOfOrNull { step(); openPage(scenario)?.takeIf { it != orders } }
            assertEquals("Track order", page?.navigationTitle)
            // The shipment page link must end with the shipment id built before launch.
            assertEquals("https://shop.example/profile/orders/shipment/$shipment", page?.actionWebURL)
        }
    }
}
