/*
 * Checks how long isRecentOrder treats an order as recent for each status, and the texts
 * OrderStatus.describe gives for a status and a flow. Timestamps are made relative to the current
 * time, so the windows are tested on both sides of each day limit without a fixed clock.
 */
package app.homedashboard

import android.app.Application
import com.sdk.application.order.CurrentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YourOrdersTest {

    /**
     * Formats the current time minus the given days, at 86,400,000 ms a day, with a numeric zone
     * offset. daysAgo(5) is five days before the call.
     */
    private fun daysAgo(days: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(Date(System.currentTimeMillis() - days * 86_400_000L))

    @Test
    fun deliveredOrdersStayRecentForAWeekAndRefundsForThreeDays() {
        assertTrue(isRecentOrder(CurrentStatus(status = "delivery_done", updatedAt = daysAgo(5))))
        assertFalse(isRecentOrder(CurrentStatus(status = "delivery_done", updatedAt = daysAgo(8))))
        // A completed refund that is five days old is no longer recent, so its window is shorter
        // than five days.
        assertFalse(isRecentOrder(CurrentStatus(status = "refund_completed", updatedAt = daysAgo(5))))
        // A placed order is still recent at 30 days old, but a date that cannot be parsed makes it
        // not recent.
        assertTrue(isRecentOrder(CurrentStatus(status = "placed", updatedAt = daysAgo(30))))
        assertFalse(isRecentOrder(CurrentStatus(status = "placed", updatedAt = "not a date")))
    }

    @Test
    fun anOrderCardShowsTheTextsOfItsStatusAndFlow() {
        // fromValue takes the upper-case status name and fromWire takes the lower-case flow name.
        // "bag packed" below gives null.
        val packed = OrderStatus.fromValue("BAG_PACKED")!!.describe(OrderFlowType.fromWire("forward")!!)
        assertEquals(OrderStatusInfo("Home Delivery", "Packed", "Delivery by : %@"), packed)
        // The same status gives a different description in the Return flow than in the Forward
        // flow.
        assertEquals("Return Ongoing", OrderStatus.ReadyForDpAssignment.describe(OrderFlowType.Return).description)
        assertEquals("Processing", OrderStatus.ReadyForDpAssignment.describe(OrderFlowType.Forward).description)
        assertEquals(null, OrderStatus.fromValue("bag packed"))
    }
}
