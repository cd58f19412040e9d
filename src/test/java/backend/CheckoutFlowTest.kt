/*
 * Walks one shopper through the backend: pincode lookup, cart and addresses, payment modes, a
 * checkout refused before login, OTP login, a placed order, and logout. Every store is built from
 * the same ApplicationConfig, so they share one server. The order of steps matters because logging
 * in changes what checkout and the user call return. The OTP is not in any reply; the server
 * prints it, and the test captures standard output to read it.
 */
package backend

import auth.AuthApi
import cart.CartModel
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.Address
import com.sdk.application.cart.CartCheckoutDetailV2Request
import com.sdk.application.cart.PaymentMethod
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.SendOtpResponse
import com.sdk.application.user.VerifyOtpRequestSchema
import communication.CommunicationStore
import kotlinx.coroutines.runBlocking
import logistic.LogisticStore
import order.OrderStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.PaymentStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutFlowTest {

    private val config = BackendFixture.config()
    private val cart = CartModel(config, null)
    private val auth = AuthApi(config, null)

    @Test
    fun pincodeAddressOtpLoginCheckoutAndOrders() = runBlocking {
        val localities = LogisticStore(config, null)
        // The pincode lookup lists localities by type, and the city for 400001 is Mumbai. An
        // unknown pincode gives an error message that names it.
        assertEquals("Mumbai", localities.fetchLocality("pincode", "400001")!!.body()!!.localities!!.first { it.type == "city" }.name)
        assertEquals("The Pincode - 999999 is invalid or does not exist",
            BackendFixture.error(localities.fetchLocality("pincode", "999999")!!).message)

        cart.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = 106, itemSize = "50ml", quantity = 1))))
        // An address in 744101 saves without error, but asking for shipments to it fails as not
        // deliverable.
        val farAway = cart.saveAddress(Address(name = "Asha", phone = "9876543210", address = "1 Harbour Rd", city = "Port Blair", areaCode = "744101"))!!.body()!!
        assertEquals("Not deliverable to 744101", BackendFixture.error(cart.getShipments(null, farAway.id)!!).message)
        val home = cart.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001"))!!.body()!!
        // For the Mumbai address, the cart's single line forms a single shipment.
        assertEquals(1, cart.getShipments(null, home.id)!!.body()!!.shipments!!.single().items!!.size)
        val modes = PaymentStore(config, null).updatePincode(6000 * 100, "cart", "self")!!.body()!!
        // For this amount and the cart and self arguments, JIOONEPAY is the only payment option.
        assertEquals(listOf("JIOONEPAY"), modes.paymentOptions!!.paymentOption!!.map { it.name })

        val checkout = CartCheckoutDetailV2Request(paymentMethods = arrayListOf(PaymentMethod(mode = "JIOONEPAY")), addressId = home.id)
        // Checkout before login is refused with 401.
        assertEquals(401, cart.checkout(checkout)!!.code())

        // This is assigned inside printed's block, which runs before printed returns, so it is set
        // before it is read.
        lateinit var sent: SendOtpResponse
        val printed = BackendFixture.printed {
            runBlocking { sent = auth.sendOtp(body = SendOtpRequestSchema(countryCode = "91", mobile = "9876543210"))!!.body()!! }
        }
        // The server prints the four-digit code for this mobile number, and the regex takes it
        // from the captured output.
        val otp = Regex("OTP for 9876543210: (\\d{4})").find(printed)!!.groupValues[1]
        // The wrong code is chosen so that it never equals the real one.
        val wrong = if (otp == "1234") "4321" else "1234"
        assertEquals("Invalid OTP", BackendFixture.error(auth.verifyOtp(null, VerifyOtpRequestSchema(sent.requestId, null, wrong))!!).message)
        // The right code logs in an existing user, and the user call then returns that user's
        // first name.
        assertTrue(auth.verifyOtp(null, VerifyOtpRequestSchema(sent.requestId, null, otp))!!.body()!!.userExists!!)
        assertEquals("Asha", CommunicationStore(config, null).getLoggedInUser()!!.body()!!.user!!.firstName)

        // Checkout after login uses an address saved after login, not the one saved before it.
        val home2 = cart.saveAddress(Address(name = "Asha", phone = "9876543210", address = "12 Marine Dr", city = "Mumbai", areaCode = "400001"))!!.body()!!
        // copy keeps the JIOONEPAY payment and replaces only the address id.
        val placed = cart.checkout(checkout.copy(addressId = home2.id))!!.body()!!
        val orders = OrderStore(config, null)
        // The order just placed is the first in the order list.
        assertEquals(listOf(placed.orderId), orders.getOrders()!!.body()!!.items!!.map { it.orderId }.take(1))
        val order = orders.fetchOrder(placed.orderId!!)!!.body()!!.order!!
        // The single shipment has one payment of 2799, for one of item 106 in 50ml.
        assertEquals(2799.0, order.shipments!!.single().paymentInfo!!.single().amount!!, 0.0)
        // Placing the order empties the cart.
        assertTrue(cart.fetchCart()!!.body()!!.items!!.isEmpty())

        assertTrue(auth.logout()!!.body()!!.logout!!)
        // After logout, the same user call that returned Asha answers 401.
        assertEquals(401, CommunicationStore(config, null).getLoggedInUser()!!.code())
    }
}
