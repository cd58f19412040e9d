/*
 * Exercises order placement under Robolectric with a logged-in session. Each test logs in by OTP,
 * fills the bag and an address, and lets OrderSummaryViewModel load shipments and payment modes.
 * It then runs one placement path. A navigator that only records routes lets opened() decode the
 * destination that was opened.
 */
package app.checkout.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavOptionsBuilder
import androidx.test.core.app.ApplicationProvider
import app.config.CommonRepository
import app.context.AppContextHolder
import app.dy.EngagementApi
import app.navigation.Navigator
import app.navtype.NavArgsSerializer
import backend.BackendFixture
import backend.await
import com.client.network.SdkClient
import com.galsavik.valnodor.bag.BagViewModel
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.login.LoginViewModel
import com.galsavik.valnodor.pdp.OrderUIState
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.Address
import com.sdk.application.cart.CartShipmentsResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sms.SmsVerificationHelper

/** Placing an order from the order summary's pieces: cash on delivery, online payment, and an OTP check first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderPlacementTest {

    /**
     * Configures the fixture and the app context before the application client is built, then
     * fetches the cart once before any view model uses the client.
     */
    private val client = run {
        BackendFixture.config()
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        SdkClient.initApplicationClient("000000000000000000000001", "valnodor-app-token")
        SdkClient.applicationClient!!.also { runBlocking { it.eventService.fetchCart() } }
    }
    /**
     * Proxy of an interface whose every method returns null.
     */
    private val none = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } }
    private val vm: OrderSummaryViewModel
    private val cartVM: BagViewModel
    private val login: LoginViewModel
    /**
     * Holds every route passed to navigateToRoute, in order; popBackStack and navigateUp only
     * return true.
     */
    private val routes = mutableListOf<String>()
    private val navigator = object : Navigator {
        override fun popBackStack() = true
        override fun navigateUp() = true
        override fun navigateToRoute(route: String, requireResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) { routes.add(route) }
    }

    init {
        vm = OrderSummaryViewModel(client, none(CommonRepository::class.java) as CommonRepository)
        cartVM = BagViewModel(client, none(CommonRepository::class.java) as CommonRepository, none(EngagementApi::class.java) as EngagementApi)
        login = LoginViewModel(client)
    }

    /** Sends an OTP to the mobile as the order summary does and reads it where the server prints it. */
    private fun sendOtp(): String {
        // Cleared so the wait below only ends when sendOtp sets a new session id.
        login.sessionId = ""
        val printed = BackendFixture.printed {
            login.sendOtp("9876543210") {}
            await<String> { login.sessionId.takeIf { it.isNotEmpty() } }
        }
        // Takes the last four-digit match, so an OTP printed earlier for the same number is not
        // reused.
        return Regex("OTP for 9876543210: (\\d{4})").findAll(printed).last().groupValues[1]
    }

    /** Adds a line to the bag of the session, saves an address and reads the shipments and modes as the screen does. */
    private fun bagReadyForCheckout(): Pair<String, CartShipmentsResponse> {
        // Adds one 150ml unit of item 107 and saves an address; a save that returns no id fails
        // the test at the !!.
        val addressId = runBlocking {
            client.eventService.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 107, itemSize = "150ml", quantity = 1))))
            client.eventService.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001"))!!.body()!!.id!!
        }
        // Loads totals for the saved address; the wait ends once payment options are set.
        vm.fetchShipmentTotal("", addressId, PriceUpdater(vm, "400001", cartVM))
        await { vm.paymentModes.value.paymentOptions?.paymentOption }
        // The cast throws, failing the test, unless uiStateFlow holds a success with the
        // shipments.
        return addressId to ((vm.uiStateFlow.value as UIState.SuccessState<*>).data as CartShipmentsResponse)
    }

    private fun logIn() {
        login.mobileNumber.value = "9876543210"
        login.otp.value = sendOtp()
        var done = false
        // verifyOtpForRegistration reports completion through the lambda, and await polls the flag
        // until it is true.
        login.verifyOtpForRegistration { done = true }
        await { done.takeIf { it } }
    }

    /** Leaves the session logged out, as the next test class expects the shared cookies. */
    @After
    fun logOut() {
        var done = false
        login.logout { done = true }
        await { done.takeIf { it } }
    }

    private fun opened(): com.galsavik.valnodor.data.NavigationBean {
        // Waits for a recorded route, takes what follows its first slash, URL-decodes it and
        // parses it into a NavigationBean; a null parse fails at the !!.
        val route = await { routes.lastOrNull() }
        return NavArgsSerializer.parseValue(Uri.decode(route.substringAfter('/')))!!
    }

    @Test
    fun cashOnDeliveryPlacesTheOrderAndOpensItsConfirmation() {
        logIn()
        val (addressId, response) = bagReadyForCheckout()
        assertTrue(vm.codAvailable.value)
        val placing = mutableStateOf(true)
        // Runs the cash-on-delivery path with the loaded shipments and the saved address.
        runBlocking { codCoroutine(mutableStateOf(true), response, vm, navigator, addressId, placing) }

        val bean = opened()
        // single() also checks that exactly one route was opened.
        assertTrue(routes.single().startsWith("orders_confirmation/"))
        assertEquals(vm.orderLink, bean.id)
        assertEquals("1", bean.paymentStatus)
        assertFalse(placing.value)
        var polled = false
        // Polls the order status once the confirmation opens; the callback sets polled, after
        // which the stored order must show one shipment paid by COD.
        vm.refreshOrderStatus(bean.id, 0, 3) { polled = true }
        await { polled.takeIf { it } }
        assertEquals("COD", (vm.orderStateFlow.value as OrderUIState.Success).data.order!!.shipments!!.single().paymentInfo!!.single().mode)
    }

    @Test
    fun payingOnlineOpensThePaymentPageWithTheAggregatorForm() {
        logIn()
        val (addressId, response) = bagReadyForCheckout()
        val open = mutableStateOf(false)
        val helper = SmsVerificationHelper(AppContextHolder.context!!, Robolectric.setupActivity(Activity::class.java), ExceptionLogger, SmsInfoLogger)
        runBlocking {
            // Runs the online payment path for mode JIOONEPAY, with an SMS helper bound to a
            // Robolectric activity.
            paymentModeCoroutine("JIOONEPAY", response, mutableStateOf(false), cartVM, false, login, "9876543210", vm, navigator,
                addressId, mutableStateOf(false), helper, open)
        }

        val bean = opened()
        // The chosen mode is expected to be kept as the cart's coupon code.
        assertEquals("JIOONEPAY", cartVM.getCouponCode())
        assertTrue(routes.single().startsWith("external/"))
        assertEquals("payment", bean.type)
        // The bean should point at the aggregator URL and carry post data naming the placed order.
        assertTrue(bean.actionWebURL!!.endsWith("/payment/aggregator"))
        assertEquals(vm.orderLink, JSONObject(bean.postData!!).getString("order_id"))
        assertFalse(open.value)
    }

    @Test
    fun theMobileIsConfirmedByOtpBeforeTheOrderIsPlaced() {
        logIn()
        val (addressId, response) = bagReadyForCheckout()
        // Selects COD before the OTP step, then sends a fresh OTP into the login view model.
        cartVM.setCouponCode("COD")
        login.otp.value = sendOtp()
        val placing = mutableStateOf(true)
        LoginThenPlaceOrderAction(login, CoroutineScope(Dispatchers.IO), cartVM, placing, response, vm, navigator, addressId, mutableStateOf(true))()

        assertEquals("1", opened().paymentStatus)
        assertFalse(placing.value)
        // After placement, the confirmation has payment status 1, placing is off and otpSent is
        // false.
        assertFalse(login.otpSent)
    }
}
