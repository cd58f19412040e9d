/*
 * Opens the product page through view-intent links and checks shade changes, the pincode delivery
 * check, sharing, adding to the bag and the brand recommendations. The class runs a
 * CommerceBackend of its own, started once and handed to BackendFixture. Every test turns off the
 * Compose clock's auto-advance, so tap, reveal and the polling loops move time with
 * compose.settle() and the main looper. Each test first waits for the ₹719 price the page shows
 * once the product has loaded.
 */
package com.galsavik.valnodor.pdp

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendFixture
import backend.settle
import backend.waitUntilShown
import backend.CommerceBackend
import com.galsavik.valnodor.ValnodorActivity
import org.junit.After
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

/** The product page as a link opens it, against a backend of its own (the bag changes). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PdpScreenTest {

    companion object {
        private val backend = CommerceBackend()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendFixture.app(backend.start())
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntilShown(hasText(text, substring))

    /**
     * Waits for the text, settles once more so the node is laid out, then clicks the first
     * unmerged match.
     */
    private fun tap(text: String, substring: Boolean = false) {
        waitFor(text, substring)
        compose.settle()
        compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).onFirst().performClick()
    }

    /**
     * An explicit ACTION_VIEW intent aimed at ValnodorActivity, so the activity gets the link as
     * its intent data, the way an opened link delivers it.
     */
    private fun open(link: String) = ActivityScenario.launch<ValnodorActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link),
        ApplicationProvider.getApplicationContext(), ValnodorActivity::class.java))

    /** The header's right-hand buttons, left to right: share, then the bag. */
    private fun headerButton(n: Int) {
        // Clickable nodes ending in the top 80 px and starting right of 200 px, ordered by left
        // edge; n picks among them.
        val node = compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom < 80 && it.boundsInRoot.left > 200 }.sortedBy { it.boundsInRoot.left }[n]
        compose.onNode(SemanticsMatcher("header button") { it.id == node.id }, useUnmergedTree = true).performClick()
    }

    /** Scrolls the page down row by row until the text shows, from the top again while its section may still load. */
    private fun reveal(text: String) {
        // At most three passes over rows 0 to 8, 27 scrolls in all; returns once the text is in
        // the tree, otherwise returns silently and leaves the caller's wait to fail.
        repeat(3) {
            for (row in 0..8) {
                if (compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
                // Only a vertical list qualifies, through VerticalScrollAxisRange, so horizontal
                // lists that also scroll to an index are skipped.
                compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                    .onFirst().performScrollToIndex(row)
                compose.settle()
            }
        }
    }

    @Test
    fun aShadeChangeUpdatesPriceAndStock() {
        compose.mainClock.autoAdvance = false
        open("https://www.valnodor.shop/lipruby").use {
            waitFor("₹719")
            waitFor("ADD TO BAG")
            reveal("VIEW ALL SHADE")
            tap("VIEW ALL SHADE")
            tap("Nude")
            // Picking Nude loads that shade's own price and stock: ₹809 and out of stock.
            waitFor("₹809")
            waitFor("OUT OF STOCK")
        }
    }

    @Test
    fun aPincodeGetsItsDeliveryEstimateAndAnInvalidOneItsError() {
        compose.mainClock.autoAdvance = false
        open("https://www.valnodor.shop/lipruby").use {
            waitFor("₹719")
            reveal("CHECK DELIVERY")
            // Once revealed, the pincode field is the first editable node.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("400001")
            tap("CHECK DELIVERY")
            // Expects today plus 2 × 86,400,000 ms, i.e. 48 hours, in short English form; a run on
            // a Monday expects a Wednesday.
            waitFor("Delivery by " + SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH).format(Date(System.currentTimeMillis() + 2 * 86_400_000L)))
            // Cleared first so the next pincode isn't appended to 400001.
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("999999")
            tap("CHECK DELIVERY")
            waitFor("The Pincode - 999999 is invalid or does not exist")
            // The product's details, their labels from the PDP configuration, show no "null".
            reveal("Marketed by ")
            // No node may contain the substring null once the details section is shown.
            compose.onAllNodes(hasText("null", substring = true), useUnmergedTree = true).assertCountEquals(0)
        }
    }

    @Test
    fun shareGivesAShortLinkThatOpensTheProductAgain() {
        compose.mainClock.autoAdvance = false
        val app = ApplicationProvider.getApplicationContext<Application>()
        val text = open("https://www.valnodor.shop/lipruby").use {
            waitFor("₹719")
            headerButton(0)
            var chooser: Intent? = null
            // All 100 rounds run, each moving the Compose clock and looper by 100 ms; only the
            // first activity the app starts is kept.
            repeat(100) {
                compose.mainClock.advanceTimeBy(100)
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
                chooser = chooser ?: shadowOf(app).nextStartedActivity
                Thread.sleep(20)
            }
            // The started intent wraps the share intent, whose EXTRA_TEXT holds the shared
            // message.
            @Suppress("DEPRECATION")
            (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        }
        println(text)
        // Takes the first http or https run of non-space characters in the message as the short
        // link.
        val link = Regex("https?://\\S+").find(text)!!.value
        // Opening the short link as a fresh view intent must land on the same product and price.
        open(link).use {
            waitFor("Velvet Matte Lipstick Ruby")
            waitFor("₹719")
        }
    }

    /**
     * The first page the app opens can be added to the bag at once, without a delivery check. The
     * header's cart count shows the new line before the bag opens.
     */
    @Test
    fun addToBagPutsTheProductInTheBag() {
        compose.mainClock.autoAdvance = false
        open("https://www.valnodor.shop/lipruby").use {
            waitFor("₹719")
            compose.waitUntilShown(hasText("ADD TO BAG") and isEnabled(), unmerged = false)
            // Counts nodes showing 1 before adding, so the cart count's appearance shows up as a
            // change in this number.
            val ones = compose.onAllNodes(hasText("1"), useUnmergedTree = true).fetchSemanticsNodes().size
            tap("ADD TO BAG")
            // Settles up to 100 times while the count is unchanged; once it changes, the remaining
            // rounds do nothing.
            repeat(100) { if (compose.onAllNodes(hasText("1"), useUnmergedTree = true).fetchSemanticsNodes().size == ones) { compose.settle(); Thread.sleep(50) } }
            // Button 1, the bag, opens the bag page, which must list the product.
            headerButton(1)
            waitFor("CHECKOUT")
            waitFor("Velvet Matte Lipstick Ruby")
        }
    }

    /**
     * The page's recommendations drawer (the brand's other products) opens, and a product in it
     * opens its own page.
     */
    @Test
    fun aRecommendationOpensItsProduct() {
        compose.mainClock.autoAdvance = false
        open("https://www.valnodor.shop/lipruby").use {
            waitFor("₹719")
            // tap waits for each text, so the drawer's product is tapped only after it has loaded.
            tap("More from this brand")
            tap("Lash Lift Mascara")
            waitFor("₹650")
        }
    }
}
