/*
 * Checks two ways from the home page into other screens: a stored push notification opened from
 * the inbox, and a React Native route whose native-module call sends the app to a product page.
 * Both tests launch ValnodorActivity on a 360×780 dp screen with the Compose clock under manual
 * control and wait for the home page's text before acting. The React Native test reads plain
 * TextViews out of the resumed ReactFragment, polling with idle(), because that view lies outside
 * the Compose semantics tree.
 */
package com.galsavik.valnodor.notification

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.waitUntilShown
import com.facebook.react.ReactFragment
import com.facebook.react.bridge.Arguments
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.ValnodorApplication
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import notificationstore.NotificationStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The notifications inbox and the React Native screen as the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class NotificationsScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTheLocalBackend() = BackendFixture.app()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    /**
     * Moves the Compose clock and the main looper by 100 ms, then sleeps 50 ms of real time so
     * work on other threads can progress too.
     */
    private fun idle() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun waitFor(text: String) = compose.waitUntilShown(hasText(text))

    @Test
    fun theInboxListsItsMessagesAndOneOpensItsLink() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            waitFor("Brand of the month")
            lateinit var header: ValnodorHeader
            scenario.onActivity {
                // Stores a web-type notification with a campaign id, a title, a text and a link,
                // for the inbox to list.
                NotificationStore.getInstance().storeNotification(it, JSONObject().put("gcm_campaign_id", "sale-1")
                    .put("gcm_notificationType", "gcm_webNotification").put("moe_webUrl", "https://www.valnodor.shop/lipruby")
                    .put("gcm_title", "Weekend sale").put("gcm_alert", "Half price on lipsticks"))
                // The header the main view model holds at this point decides which of the two
                // buttons is the bell.
                header = ViewModelProvider(it)[MainViewModel::class.java].headerState.value as ValnodorHeader
            }
            // The home header's two right buttons: the configured header's bell and bag, or, when the
            // config came after the home page was first shown, the built-in header's scanner and bell.
            val buttons = compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
                .filter { it.boundsInRoot.bottom < 80 && it.boundsInRoot.left > 200 }.sortedBy { it.boundsInRoot.left }
            // The candidates are clickable nodes ending above 80 px and starting right of 200 px,
            // ordered by left edge; index 0 when the first right button's type is notification,
            // otherwise 1.
            val bell = buttons[if (header.rightBarButtonFirst?.firstOrNull()?.buttonType == "notification") 0 else 1]
            // Clicks by semantics id, since the bell has no text to match on.
            compose.onNode(SemanticsMatcher("bell") { it.id == bell.id }, useUnmergedTree = true).performClick()
            waitFor("Weekend sale")
            waitFor("Half price on lipsticks")
            // Opening the entry follows its link to the product page, whose enabled ADD TO BAG
            // shows loading has finished.
            compose.onAllNodes(hasText("Weekend sale"), useUnmergedTree = true).onFirst().performClick()
            waitFor("Velvet Matte Lipstick Ruby")
            compose.waitUntilShown(hasText("ADD TO BAG") and isEnabled(), unmerged = false)
        }
    }

    @Test
    fun aReactNativeRouteShowsItsScreenAndARedirectionFromItNavigatesTheApp() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            waitFor("Brand of the month")
            // An empty first value paired with the route beauty_pass.
            scenario.onActivity { it.setRedirection("" to "beauty_pass") }
            var texts = listOf<String>()
            // Up to 100 rounds of idle(), each reading the children of the first ReactFragment
            // once it is resumed; stops as soon as any text is found.
            for (i in 1..100) {
                idle()
                scenario.onActivity { activity ->
                    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ReactFragment>().firstOrNull()
                    val view = fragment?.takeIf { it.isResumed }?.view as? ViewGroup
                    // Each child is read as a TextView; with no resumed fragment or view the count
                    // is 0 and the list stays empty.
                    texts = (0 until (view?.childCount ?: 0)).map { (view!!.getChildAt(it) as TextView).text.toString() }
                }
                if (texts.isNotEmpty()) break
            }
            // The first text names the component and another names the requested screen; the whole
            // list serves as the failure message.
            assertEquals("ValnodorRN", texts.first())
            assertTrue(texts.toString(), "screenName: beauty_pass" in texts)

            // The current React context must exist here, since the screen above has rendered.
            val reactContext = ValnodorApplication.mInstance.reactNativeHost.reactInstanceManager.currentReactContext!!
            // Calls the native module's redirection method as the script side would, with a
            // product link; the app must then show that product with its price.
            reactContext.catalystInstance.callNativeMethod("ValnodorModule", "handleNativeRedirection",
                Arguments.makeNativeMap(mapOf("actionWebURL" to "https://shop.example/product/verdant-vitamin-c-serum")))
            waitFor("Vitamin C Glow Serum")
            waitFor("₹974")
            compose.waitUntilShown(hasText("ADD TO BAG") and isEnabled(), unmerged = false)
        }
    }
}
