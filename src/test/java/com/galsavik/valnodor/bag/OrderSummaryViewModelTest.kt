/*
 * Drives OrderSummaryViewModel through a whole cash-on-delivery purchase against the local
 * backend, using one SDK client whose logged-in session every step shares. The test logs in with
 * the code the server prints, then fills the bag and saves an address directly through the client.
 * It then asks the view model for the shipment total, the payment modes for a pincode, a checkout
 * and a status refresh; each result arrives through a callback or a state flow that await polls.
 * Later steps read the cart, address or order that earlier ones created, so the order of the steps
 * matters.
 */
package com.galsavik.valnodor.bag

import androidx.test.core.app.ApplicationProvider
import app.config.CommonRepository
import app.context.AppContextHolder
import backend.BackendFixture
import backend.await
import com.galsavik.valnodor.pdp.OrderUIState
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.Address
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.VerifyOtpRequestSchema
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Order summary, payment modes, a cash-on-delivery order and its status, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderSummaryViewModelTest {

    private val client = BackendFixture.client()
    private val vm: OrderSummaryViewModel

    init {
        AppContextHolder.context = ApplicationProvider.getApplicationContext()
        // Every call on this CommonRepository proxy returns null; a method with a primitive return
        // type would throw on unboxing instead.
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRepository::class.java)) { _, _, _ -> null }
        vm = OrderSummaryViewModel(client, none as CommonRepository)
    }

    @Test
    fun shipmentsPaymentModesAndACashOnDeliveryOrder() {
        // Assigned inside the printed block, whose returned text is then searched for the code.
        lateinit var requestId: String
        val printed = BackendFixture.printed {
            runBlocking { requestId = client.sessionService.sendOtp(body = SendOtpRequestSchema(countryCode = "91", mobile = "9876543210"))!!.body()!!.requestId!! }
        }
        // Takes the last match, so if the text holds several codes for this number the newest one
        // is used.
        val otp = Regex("OTP for 9876543210: (\\d{4})").findAll(printed).last().groupValues[1]
        val addressId = runBlocking {
            client.sessionService.verifyOtp(null, VerifyOtpRequestSchema(requestId, null, otp))
            client.eventService.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 106, itemSize = "50ml", quantity = 1))))
            client.eventService.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001"))!!.body()!!.id!!
        }

        var total: Double? = null
        // The empty first argument and the saved address id go to the view model; the callback
        // fills total, and await polls until it is no longer null. The comparison is exact: one
        // unit of item 106 must total 2799.0.
        vm.fetchShipmentTotal("", addressId) { total = it }
        assertEquals(2799.0, await { total }, 0.0)

        vm.updateCartPincode("400001", "", 2799.0)
        // takeIf turns false into null, so await keeps polling until cash on delivery becomes
        // available.
        await { vm.codAvailable.value.takeIf { it } }
        assertEquals(listOf("JIOONEPAY", "COD"), vm.paymentModes.value.paymentOptions!!.paymentOption!!.map { it.name })

        var result: Triple<Boolean, String, JSONObject>? = null
        // The placed order's id is read from the order_id field of the triple's third element.
        runBlocking { vm.checkoutWithPaymentMode(addressId, "COD") { result = it } }
        val placed = await { result }
        assertTrue(placed.first)
        val orderId = placed.third.getString("order_id")
        // Checkout records the new order's id as the view model's order link.
        assertEquals(orderId, vm.orderLink)
        // The newest order must come first; any orders after it are ignored.
        assertEquals(listOf(orderId), runBlocking { client.authService.getOrders() }!!.body()!!.items!!.map { it.orderId }.take(1))

        var polled = false
        // The callback marks the refresh done, after which the state flow must hold this order.
        vm.refreshOrderStatus(orderId, 0, 3) { polled = true }
        await { polled.takeIf { it } }
        assertEquals(orderId, (vm.orderStateFlow.value as OrderUIState.Success).data.order!!.orderId)

        // Same pincode with a cart value of 6000.0: the test waits for the option list to shrink
        // to a single entry, then expects cash on delivery switched off.
        vm.updateCartPincode("400001", "", 6000.0)
        await { vm.paymentModes.value.paymentOptions?.paymentOption?.takeIf { it.size == 1 } }
        assertFalse(vm.codAvailable.value)
    }
}
