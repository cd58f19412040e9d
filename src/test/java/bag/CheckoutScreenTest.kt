/*
 * Drives checkout past the bag under Robolectric, against the local backend. One test fills the
 * address form and follows the saved address to the order summary. The other pays online through
 * the payment web view and reaches the order's result. Each test first logs in through
 * LoginViewModel, empties the server's address book and cart, and adds one line of item 105. The
 * local await helper moves the frozen compose clock and the main looper forward, and nav reads the
 * activity's navController by reflection for route checks. A Geocoder shadow makes every location
 * lookup answer at once with nothing.
 */
package bag

import android.location.Geocoder
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import app.navtype.NavArgsSerializer
import app.psp.UpiJsBridge
import app.psp.toQueryString
import backend.BackendFixture
import backend.settle
import backend.waitUntilShown
import com.client.network.SdkClient
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.login.LoginViewModel
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.Address
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Checkout past the bag as the app joins it: the address form, the order summary and paying online. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp", shadows = [CheckoutScreenTest.NothingFound::class])
class CheckoutScreenTest {

    /**
     * Robolectric's geocoder answers a lookup by name only after a minute's wait for a location
     * service that never answers: here every lookup finds nothing at once, as Robolectric's own
     * answers the calls it covers.
     */
    @Implements(Geocoder::class)
    class NothingFound {
        /**
         * Calls the listener straight away on the calling thread with an empty list; the
         * coordinates and max are not used.
         */
        @Implementation
        protected fun getFromLocation(lat: Double, lng: Double, max: Int, listener: Geocoder.GeocodeListener) = listener.onGeocode(emptyList())

        /**
         * The same empty answer for lookups by name within bounds, so a typed pincode never fills
         * in city or state.
         */
        @Implementation
        protected fun getFromLocationName(name: String, max: Int, south: Double, west: Double, north: Double, east: Double, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(emptyList())
    }

    /**
     * Static on the JVM because JUnit's class-level hooks must be; runs once before any test here.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTheLocalBackend() = BackendFixture.app()
    }

    /**
     * The rule hosts no content itself; each test launches the activity, and the rule finds its
     * compose tree.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after every test, passed or failed.
     */
    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    /**
     * A getter, not a stored value: it reads SdkClient.applicationClient on every use, so it works
     * only after logIn has set the client up.
     */
    private val store get() = SdkClient.applicationClient!!.eventService

    /**
     * substring true accepts a text that merely contains the string; otherwise the whole text must
     * match.
     */
    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntilShown(hasText(text, substring))

    /**
     * Clicks the first unmerged node, in tree order, with exactly this text.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()

    /** Checkout ignores a second tap within a second of the last one. */
    private fun checkout() {
        // 1100 ms of real time clears the one-second window with 100 ms to spare.
        Thread.sleep(1100)
        tap("CHECKOUT")
    }

    private fun <T> await(read: () -> T?): T {
        // Up to 300 rounds. Each moves the compose clock and the main looper by 100 ms, then calls
        // read, and returns its first non-null value. The 20 ms real sleep between rounds lets
        // other threads run. After 30 s of app time it fails.
        repeat(300) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    /**
     * onActivity runs read on the main thread, with the private navController got by reflection,
     * and returns before value is read. The result is null when read gives null.
     */
    private fun <T> nav(scenario: ActivityScenario<ValnodorActivity>, read: (NavHostController) -> T?): T? {
        var value: T? = null
        scenario.onActivity { activity ->
            value = read(ValnodorActivity::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(activity) as NavHostController)
        }
        return value
    }

    private fun route(scenario: ActivityScenario<ValnodorActivity>) = nav(scenario) { it.currentDestination?.route }

    /**
     * takeIf turns a route that does not start with prefix into null, so await keeps polling until
     * one does.
     */
    private fun waitForRoute(scenario: ActivityScenario<ValnodorActivity>, prefix: String) = await { route(scenario)?.takeIf { it.startsWith(prefix) } }

    /** Logs the user in with the OTP the server prints, on an empty bag and address book. */
    private fun logIn() {
        // The context is set before the client is made; no activity exists yet at this point.
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        val login = LoginViewModel(SdkClient.applicationClient!!)
        login.mobileNumber.value = "9876543210"
        val printed = BackendFixture.printed {
            login.sendOtp("9876543210") {}
            await<String> { login.sessionId.takeIf { it.isNotEmpty() } }
        }
        // last() takes the newest OTP in case the captured output holds more than one for this
        // number.
        login.otp.value = Regex("OTP for 9876543210: (\\d{4})").findAll(printed).last().groupValues[1]
        var done = false
        login.verifyOtpForRegistration { done = true }
        await { done.takeIf { it } }
        runBlocking {
            store.getAddresses()?.body()?.address.orEmpty().forEach { a -> store.removeAddress(a.id!!) }
            // Removes lines from the highest index down, so removing one never shifts the index of
            // a line still to be removed.
            store.fetchCart()?.body()?.items.orEmpty().indices.reversed().forEach { i ->
                store.updateCart(null, true, true, UpdateCartRequest(arrayListOf(UpdateProductCart(itemIndex = i)), "remove_item"))
            }
            // Leaves exactly one line: one unit of item 105 in 50ml, priced ₹599 on the payment
            // page.
            store.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 105, itemSize = "50ml", quantity = 1))))
        }
    }

    /**
     * Finds an editable node by a text among its descendants, such as its hint or its error, so an
     * empty field can be picked out.
     */
    private fun field(error: String) = compose.onAllNodes(hasSetTextAction() and hasAnyDescendant(hasText(error)), useUnmergedTree = true).onFirst()

    /** With no saved address checkout opens the form: an empty address is refused, a typed one is saved and the summary ships to it. */
    @Test
    fun theAddressFormRefusesAnEmptyFieldAndTheTypedAddressReachesTheSummary() {
        compose.mainClock.autoAdvance = false
        logIn()
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Bag")
            tap("Bag")
            waitFor("Daily Moisturiser SPF 30")
            checkout()
            waitForRoute(it, "delivery_address_screen")
            waitFor("ADD ADDRESS")
            tap("ADD ADDRESS")
            waitFor("Enter your address")
            waitFor("Enter your pincode")
            // Tapping ADD ADDRESS on the empty form shows each field's error and keeps the route;
            // the next check confirms nothing reached the server.
            assertTrue(route(it)!!.startsWith("delivery_address_screen"))
            assertTrue(runBlocking { store.getAddresses()!!.body()!!.address!!.isEmpty() })

            field("Enter your address").performTextInput("12 Marine Dr")
            field("Enter your pincode").performTextInput("400001")
            compose.settle()
            // The pincode is not found (this geocoder finds nothing), so city and state are typed.
            field("Enter your city").performTextInput("Mumbai")
            field("Enter your state").performTextInput("Maharashtra")
            // The email field already holds a value; replacing it checks that an edited field, not
            // only a typed one, is saved.
            compose.onAllNodes(hasSetTextAction() and hasText("asha@example.com"), useUnmergedTree = true).onFirst().performTextReplacement("asha@example.in")
            tap("ADD ADDRESS")
            // Polls the server until the first address appears. Name and phone were not typed in
            // this test, yet must be saved along with what was typed.
            val saved = await { runBlocking { store.getAddresses()!!.body()!!.address!!.firstOrNull() } }
            assertEquals(listOf("12 Marine Dr", "400001", "Asha Rao", "9876543210", "asha@example.in"), listOf(saved.address, saved.areaCode, saved.name, saved.phone, saved.email))

            // Saving returns to the bag. Checkout now goes to the address list, since one address
            // exists.
            waitForRoute(it, "bag")
            checkout()
            waitForRoute(it, "address_listing_screen")
            waitFor("12 Marine Dr", substring = true)
            tap("DELIVER TO THIS ADDRESS")
            waitForRoute(it, "bag")
            checkout()
            waitForRoute(it, "order_summary_screen")
            waitFor("Deliver to Asha Rao")
            // The summary joins the address, city and pincode with commas.
            waitFor("12 Marine Dr, Mumbai, 400001")
            waitFor("Verdant Daily Moisturiser SPF 30 x 1")
            waitFor("Delivery by", substring = true)
        }
    }

    /**
     * Depth first: a WebView is returned as it is, a view that is neither gives null, and a group
     * returns the first match among its children in order.
     */
    private fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /**
     * Paying online opens the aggregator's page in the payment web view; its return with
     * success=true opens the order's result, and home counts the emptied bag again.
     */
    @Test
    fun payingOnlineGoesThroughThePaymentPageToTheResult() {
        compose.mainClock.autoAdvance = false
        logIn()
        runBlocking { store.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001")) }
        // The count beside the Bag tab shows 1 once the app has loaded the one-line cart; at the
        // end the test waits for it to go.
        val bagCountOfOne = hasText("1") and hasAnySibling(hasText("Bag"))
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            compose.waitUntilShown(bagCountOfOne)
            tap("Bag")
            waitFor("Daily Moisturiser SPF 30")
            checkout()
            waitForRoute(it, "address_listing_screen")
            tap("DELIVER TO THIS ADDRESS")
            waitForRoute(it, "bag")
            checkout()
            waitForRoute(it, "order_summary_screen")
            waitFor("Pay Online")
            tap("Pay Online")

            // The payment page opens on a route starting with "external/". Its navigationBean
            // argument carries the page's type, URL, post body and id.
            waitForRoute(it, "external/")
            val page = nav(it) { n -> NavArgsSerializer.safeGet(n.currentBackStackEntry?.arguments, "navigationBean") }!!
            assertEquals("payment", page.type)
            // The expected URL is built from the system property valnodor.backend.
            assertEquals("${System.getProperty("valnodor.backend")}/payment/aggregator", page.actionWebURL)
            // Polls until a WebView is found in the activity's window.
            val web = await { var view: WebView? = null; it.onActivity { a -> view = webView(a.window.decorView) }; view }
            // The web view's JavaScript interface named "android" is the app's UpiJsBridge; it is
            // called here as the page's script would call it.
            val bridge = shadowOf(web).getJavascriptInterface("android") as UpiJsBridge
            // The bridge takes a Base64-encoded JSON message. Asking for the list of payment apps
            // must answer by evaluating pspAppsResponseList with an empty array.
            bridge.__externalCall(Base64.getEncoder().encodeToString("{\"type\":\"getPspAppsList\"}".toByteArray()))
            await { shadowOf(web).lastEvaluatedJavascript }.let { js -> assertEquals("javascript:pspAppsResponseList([])", js) }

            // Posts the form body built from postData by toQueryString to the aggregator URL over
            // a real HTTP connection, then reads the HTML it returns.
            val html = (URL(page.actionWebURL).openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                outputStream.use { o -> o.write(toQueryString(JSONObject(page.postData!!)).toByteArray()) }
                inputStream.bufferedReader().readText()
            }
            // The page must ask for ₹599, the price of the one line.
            assertTrue(html, html.contains("Pay ₹599"))
            // The first href ending in success=true, the link for a successful payment.
            val paid = Regex("href=\"([^\"]*success=true)\"").find(html)!!.groupValues[1]
            val redirect = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(paid)
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // The redirect is handed to the web view's client as if the page had navigated there.
            // True means the client handled that URL itself and did not load it.
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect))

            waitForRoute(it, "orders_confirmation")
            val order = runBlocking { SdkClient.applicationClient!!.authService.getOrders()!!.body()!!.items!!.first() }
            // The payment page's id must be the id of the order the server then lists.
            assertEquals(page.id, order.orderId)
            waitFor("Order ID: ${order.orderId}")
            waitFor("JIOONEPAY")

            tap("CONTINUE SHOPPING")
            waitForRoute(it, "home")
            // Back on home, the count of one beside Bag must disappear, since the paid order
            // leaves the bag empty.
            await { compose.onAllNodes(bagCountOfOne, true).fetchSemanticsNodes().takeIf { n -> n.isEmpty() } }
        }
    }
}
