/*
 * Drives the app's bag screen end to end under Robolectric, against the local backend that
 * BackendFixture points the app at. A guest test changes quantities, tries coupons, logs in
 * through checkout and empties the bag. A logged-in test moves a line to the wishlist, then checks
 * out by a saved address with cash on delivery. Each test freezes the compose clock, and the
 * step-based loops move it and the main looper forward. Cart and address changes go straight to
 * the server through SdkClient between taps, and routes are read from the activity's private
 * navController by reflection.
 */
package bag

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.await
import backend.waitUntilShown
import com.client.network.SdkClient
import com.galsavik.valnodor.ValnodorActivity
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import kotlinx.coroutines.runBlocking
import org.junit.After
import destinations.LoginDestination
import org.junit.Assert.assertEquals
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.context.AppContextHolder
import com.galsavik.valnodor.login.LoginViewModel
import com.sdk.application.cart.Address
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The bag, checkout and order screens as the app joins them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BagScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTheLocalBackend() = BackendFixture.app()
    }

    /**
     * An empty rule hosts no content of its own: each test launches the activity with
     * ActivityScenario, and the rule finds that activity's compose tree.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after every test of the class, whether the test passed or failed.
     */
    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    /**
     * Moves both clocks by 100 ms. The compose clock stands still because autoAdvance is false,
     * and Robolectric's main looper holds posted messages until it is idled. Advancing only one of
     * them would leave either frames or queued looper work undone.
     */
    private fun step() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /**
     * With substring false, hasText needs a text equal to the whole string; with true, a text that
     * merely contains it, as for labels that carry more around the match.
     */
    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntilShown(hasText(text, substring))

    /** Checkout ignores a second tap within a second of the last one. */
    private fun checkout() {
        // 1100 ms of real time clears the one-second window with 100 ms to spare; the frozen
        // compose clock plays no part in this wait.
        Thread.sleep(1100)
        tap("CHECKOUT")
    }

    private fun waitForGone(text: String) {
        // Up to 100 rounds, each one step plus 30 ms of real sleep: about 10 s of app time. It
        // returns at the first round in which no unmerged node has exactly this text.
        repeat(100) {
            step()
            if (compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) return
            Thread.sleep(30)
        }
        // Reached only when the text outlived all 100 rounds.
        throw AssertionError("'$text' still shown")
    }

    /**
     * Joins every text of every root into one string, separated by " | ", for reading what is on
     * screen.
     */
    private fun screen(): String = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }.joinToString(" | ")
    /**
     * Depth first: a node gives its own Text entries, of which it may hold several, then its
     * children's in child order. A node without Text still passes on its children's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * Several nodes can share a text, such as the Bag tab and the bag's title. The first in tree
     * order is clicked.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()

    /**
     * Clickable nodes that have a sibling with exactly this text. In the bag's quantity stepper,
     * the quantity label is such a sibling, so the stepper's buttons are picked by index.
     */
    private fun clickables(sibling: String) =
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(sibling)), useUnmergedTree = true)

    /** The bag as a guest sees it: the server's cart and totals, the stepper, coupons, checkout's login that returns to the bag, and removing the last line. */
    @Test
    fun theBagShowsTheCartChangesItAndTakesACoupon() {
        // From here on, time moves only when the test advances it.
        compose.mainClock.autoAdvance = false
        // use closes the scenario, and with it the activity, when the block ends, even on a failed
        // assertion.
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            // The next line reads SdkClient.applicationClient with !!, and this test sets none up
            // itself, so the item is added only after the app's first screen is shown.
            waitFor("Bag")
            runBlocking { SdkClient.applicationClient!!.eventService.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 105, itemSize = "50ml", quantity = 1)))) }
            tap("Bag")
            waitFor("Daily Moisturiser SPF 30")
            waitFor("₹ 599")
            // One unit costs 599. The third clickable beside quantity "1" raises it to 2, making
            // the total 2 × 599 = 1,198; at "2" the same button gives 3 × 599 = 1,797.
            clickables("1")[2].performClick()
            waitFor("₹ 1,198")
            clickables("2")[2].performClick()
            waitFor("₹ 1,797")

            tap("Apply coupon")
            waitFor("Available coupons")
            // The coupon code field is taken as the first editable node on screen.
            compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextInput("NOPE")
            tap("APPLY")
            waitFor("Coupon NOPE is not valid")
            // the cart drops to two elsewhere while the list still offers FLAT150 (₹1,499 and up)
            runBlocking { SdkClient.applicationClient!!.eventService.updateCart(null, true, true, UpdateCartRequest(arrayListOf(UpdateProductCart(itemIndex = 0, quantity = 2)), "update_item")) }
            // The third APPLY in tree order is taken as FLAT150's. The server now prices two units
            // at 2 × 599 = 1,198, and 1,499 − 1,198 = 301 is the shortfall the error must name.
            compose.onAllNodes(hasText("APPLY"), useUnmergedTree = true)[2].performClick()
            waitFor("Error")
            waitFor("Add items worth ₹301 more to apply FLAT150")
            tap("Ok")
            waitForGone("Error")
            // Clears NOPE so that WELCOME10 replaces it instead of being appended.
            compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextClearance()
            compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextInput("WELCOME10")
            tap("APPLY")
            waitFor("WELCOME10")
            // 1,078.2 equals 1,198 × 0.9, the two-unit total after the coupon.
            waitFor("₹ 1,078.2")

            checkout()
            // A guest's checkout lands on login. The route is checked through the nav controller,
            // not by what the screen shows.
            waitForRoute(it, LoginDestination.route)
            // The guest logs in with the code the server sends and comes back to the bag.
            waitFor("Mobile Number", substring = true)
            compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst().performTextInput("9876543210")
            // BackendFixture.printed returns the backend's output while the block runs. The tap
            // that sends the OTP has to happen inside it, or the code would not be in the captured
            // text.
            val printed = BackendFixture.printed {
                step()
                tap("Continue")
                waitFor("Resend OTP", substring = true)
            }
            compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst()
                .performTextInput(Regex("OTP for 9876543210: (\\d{4})").find(printed)!!.groupValues[1])
            step()
            tap("Continue")
            // Once verified, the app must return to a route starting with "bag", where a line
            // under the VERDANT brand still shows.
            waitForRoute(it, "bag")
            waitFor("VERDANT")
            // The first clickable beside the brand opens the line's actions. Removing that line
            // must leave the bag empty.
            clickables("VERDANT").onFirst().performClick()
            waitFor("REMOVE")
            tap("REMOVE")
            waitFor("Your bag is empty")
        }
    }

    /**
     * onActivity runs the block on the main thread before returning, so route is set by the time
     * it is read. The result is null when there is no current destination or it has no route.
     */
    private fun route(scenario: ActivityScenario<ValnodorActivity>): String? {
        var route: String? = null
        scenario.onActivity { activity ->
            val nav = ValnodorActivity::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(activity) as NavHostController
            route = nav.currentDestination?.route
        }
        return route
    }

    private fun waitForRoute(scenario: ActivityScenario<ValnodorActivity>, prefix: String) {
        repeat(100) {
            step()
            // Prefix match: a route counts as soon as it starts with prefix. The AssertionError
            // below names the route last seen.
            if (route(scenario)?.startsWith(prefix) == true) return
            Thread.sleep(30)
        }
        throw AssertionError("route ${route(scenario)}, not $prefix")
    }

    /**
     * Built on first use, so it reads the client that exists at that time. logOut, which runs
     * after every test, builds it if no test did.
     */
    private val login by lazy { LoginViewModel(SdkClient.applicationClient!!) }

    private fun logIn() {
        // Sets up the client directly, before any activity exists. It then logs in the way the
        // login screen would: send the OTP, wait for a session id, read the code from the printed
        // output, and verify.
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        login.mobileNumber.value = "9876543210"
        val printed = BackendFixture.printed {
            login.sendOtp("9876543210") {}
            await<String> { login.sessionId.takeIf { it.isNotEmpty() } }
        }
        // last() takes the newest OTP, in case the captured output holds several lines for this
        // number.
        login.otp.value = Regex("OTP for 9876543210: (\\d{4})").findAll(printed).last().groupValues[1]
        var done = false
        login.verifyOtpForRegistration { done = true }
        // done is set only by the callback; takeIf keeps it null until then, so await keeps
        // polling.
        await { done.takeIf { it } }
        // Empties the address book and the cart, so the test starts from the same server state
        // whatever earlier tests left.
        runBlocking {
            val store = SdkClient.applicationClient!!.eventService
            store.getAddresses()?.body()?.address.orEmpty().forEach { a -> store.removeAddress(a.id!!) }
            // Removes lines from the highest index down. Removing index i leaves lower indices
            // where they were, while going upward would shift later lines down and skip them.
            store.fetchCart()?.body()?.items.orEmpty().indices.reversed().forEach { i ->
                store.updateCart(null, true, true, UpdateCartRequest(arrayListOf(UpdateProductCart(itemIndex = i)), "remove_item"))
            }
        }
    }

    @After
    fun logOut() {
        // With no client there is no session to end, as when no test and no app set one up.
        if (SdkClient.applicationClient == null) return
        var done = false
        login.logout { done = true }
        await { done.takeIf { it } }
    }

    /** A logged-in user moves a line to the wishlist, then checkout goes by the saved addresses to the order summary and the order. */
    @Test
    fun aLoggedInUserMovesALineToTheWishlistAndChecksOut() {
        compose.mainClock.autoAdvance = false
        // Set by hand because logIn runs before the activity is launched.
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        logIn()
        // Both lines are on the server before the app starts, so the bag shows them the first time
        // it opens.
        runBlocking {
            SdkClient.applicationClient!!.eventService.addToCart(AddCartRequest(arrayListOf(
                AddProductCart(itemId = 105, itemSize = "50ml", quantity = 1), AddProductCart(itemId = 107, itemSize = "150ml", quantity = 1))))
        }
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Bag")
            tap("Bag")
            waitFor("Daily Moisturiser SPF 30")
            // The first clickable beside a VERDANT brand opens that line's actions. The
            // moisturiser is the line moved, since its title then goes while Body Mist Citrus
            // stays.
            clickables("VERDANT").onFirst().performClick()
            waitFor("MOVE TO WISHLIST")
            tap("MOVE TO WISHLIST")
            waitFor("Item has been moved to wishlist")
            waitForGone("Item has been moved to wishlist")
            waitFor("Body Mist Citrus")
            waitForGone("Daily Moisturiser SPF 30")
            waitFor("Body Mist Citrus")
            // With no saved address, checkout opens the address form. Back returns to the bag; the
            // address saved meanwhile on the server sends the next checkout to the address list
            // instead.
            checkout()
            waitForRoute(it, "delivery_address_screen")
            // onActivity runs the back press on the main thread.
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            runBlocking { SdkClient.applicationClient!!.eventService.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001")) }
            waitForRoute(it, "bag")
            checkout()
            waitForRoute(it, "address_listing_screen")
            waitFor("12 Marine Dr", substring = true)
            tap("DELIVER TO THIS ADDRESS")
            // Choosing the address returns to the bag, now showing whom it delivers to. The third
            // checkout then reaches the order summary.
            waitForRoute(it, "bag")
            waitFor("Deliver to: Asha")
            checkout()
            waitForRoute(it, "order_summary_screen")
            waitFor("Aurelle Body Mist Citrus x 1")
            waitFor("Total ₹498")
            waitFor("Cash on Delivery")
            tap("Cash on Delivery")
            waitFor("PLACE ORDER")
            tap("PLACE ORDER")
            waitForRoute(it, "orders_confirmation")
            // The first order in the user's list is read from the server. Its id must appear on
            // the confirmation screen, and its one shipment's one payment must be COD.
            val order = runBlocking { SdkClient.applicationClient!!.authService.getOrders()!!.body()!!.items!!.first() }
            waitFor("Order ID: ${order.orderId}")
            assertEquals("COD", order.shipments!!.single().paymentInfo!!.single().mode)
            waitFor("COD")
        }
    }
}
