/*
 * Exercises CartModel against the fixture backend: adding items, stock limits, updating to zero,
 * the delivery charge and coupons. The config is created in a field initializer, so
 * valnodor.backend is set before CartModel is built. Failed replies are parsed with
 * BackendFixture.error to read the server's message.
 */
package backend

import cart.CartModel
import com.sdk.application.cart.AddCartRequest
import com.sdk.application.cart.AddProductCart
import com.sdk.application.cart.ApplyCouponRequest
import com.sdk.application.cart.UpdateCartRequest
import com.sdk.application.cart.UpdateProductCart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartStoreTest {

    private val config = BackendFixture.config()
    private val cart = CartModel(config, null)

    /**
     * Adds one line of the given item, size and quantity. It fails the test if addToCart returns
     * null.
     */
    private fun add(id: Int, size: String, quantity: Int) = runBlocking {
        cart.addToCart(AddCartRequest(arrayListOf(AddProductCart(itemId = id, itemSize = size, quantity = quantity))))!!
    }

    @Test
    fun addUpdateAndStockLimits() = runBlocking {
        // Two of item 104 in 30ml come to a subtotal of 1948, which is 974 each, with no delivery
        // charge.
        val added = add(104, "30ml", 2).body()!!
        assertEquals(1948.0, added.cart!!.breakupValues!!.raw!!.subtotal!!, 0.0)
        assertEquals(0.0, added.cart!!.breakupValues!!.raw!!.deliveryCharge!!, 0.0)

        // Two more would make four, but the server refuses with 400 because only three are in
        // stock.
        val tooMany = add(104, "30ml", 2)
        assertEquals(400, tooMany.code())
        assertEquals("Only 3 left in size 30ml", BackendFixture.error(tooMany).message)

        // Setting the quantity to 0 with the update_item operation removes the line, which leaves
        // the cart empty.
        val updated = cart.updateCart(null, true, true, UpdateCartRequest(arrayListOf(UpdateProductCart(itemId = 104, itemSize = "30ml", quantity = 0)), "update_item"))!!.body()!!
        assertTrue(updated.cart!!.items!!.isEmpty())
        val small = add(107, "150ml", 1).body()!!.cart!!.breakupValues!!.raw!!
        // A single item at 449 adds a delivery charge of 49, while the 1948 cart above had none.
        assertEquals(449.0 + 49.0, small.total!!, 0.0)
    }

    @Test
    fun couponsApplyOnlyWhenTheCartQualifies() = runBlocking {
        add(107, "150ml", 1)
        // With only item 107 the cart is ₹50 short for WELCOME10, so the coupon's minimum is 449 +
        // 50 = 499.
        val early = cart.applyCoupon(null, ApplyCouponRequest("WELCOME10"))!!
        assertEquals("Add items worth ₹50 more to apply WELCOME10", BackendFixture.error(early).message)
        assertEquals("Coupon OLDSALE has expired", BackendFixture.error(cart.applyCoupon(null, ApplyCouponRequest("OLDSALE"))!!).message)

        // Adding item 105 in 50ml brings the subtotal to 1048, so that item costs 599.
        add(105, "50ml", 1)
        val raw = cart.applyCoupon(null, ApplyCouponRequest("WELCOME10"))!!.body()!!.breakupValues!!.raw!!
        // WELCOME10 takes 10%, which is 104.8 off 1048. The total is 943.2, with no delivery
        // charge added.
        assertEquals(104.8, raw.coupon!!, 0.001)
        assertEquals(1048.0 - 104.8, raw.total!!, 0.001)
        // Only WELCOME10 is applicable. FLAT150 is not applicable to this cart, and OLDSALE is the
        // expired coupon.
        val coupons = cart.getCoupons()!!.body()!!.availableCouponList!!.associate { it.couponCode to it.isApplicable }
        assertEquals(mapOf("WELCOME10" to true, "FLAT150" to false, "OLDSALE" to false), coupons)
    }
}
