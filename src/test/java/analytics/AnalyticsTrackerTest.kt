/*
 * Checks under Robolectric that a purchase reaches the tracker's Analytics events and the
 * AppsFlyer_events log tag, and that a named event reaches Firebase with its parameter. Delivery
 * is asynchronous, so each check polls with waitFor.
 */
package analytics

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsParam
import app.context.AppContextHolder
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import io.boltic.analytics.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {

    /**
     * Tries up to 100 times, 50 ms apart, for about five seconds, then checks once more and
     * returns that result.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(100) { if (check()) return true; Thread.sleep(50) }
        return check()
    }

    @Test
    fun aPurchaseReachesBolticAndAppsFlyerAndAnEventReachesFirebase() {
        AppContextHolder.context = ApplicationProvider.getApplicationContext<Application>()
        // Reads the private tracker field of the AnalyticsTracker object by reflection to inspect
        // the events it has recorded.
        val boltic = AnalyticsTracker::class.java.getDeclaredField("tracker").apply { isAccessible = true }.get(AnalyticsTracker) as Analytics

        AnalyticsTracker.trackPurchase("order", "cart-1", "998", "998", "0", "0", "0", "", "INR", arrayOf(Bundle()))
        AnalyticsTracker.logFirebaseEvent("Add To Cart", mapOf(AnalyticsParam.HOST_NAME to "sku-1"))

        assertTrue(waitFor { synchronized(boltic.events) { boltic.events.isNotEmpty() } })
        assertTrue(waitFor { ShadowLog.getLogsForTag("AppsFlyer_events").isNotEmpty() })
        // The event logged as "Add To Cart" is looked for as "Add_To_Cart", with spaces turned
        // into underscores.
        assertTrue(waitFor { Firebase.analytics.events.any { it.first == "Add_To_Cart" } })
        assertEquals("sku-1", Firebase.analytics.events.first { it.first == "Add_To_Cart" }.second.getString(AnalyticsParam.HOST_NAME.paramName))
    }
}
