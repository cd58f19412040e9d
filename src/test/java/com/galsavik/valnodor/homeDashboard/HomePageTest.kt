/*
 * Launches the real activity against the local backend and checks what the home page shows and
 * where its tiles lead. A banner slide opens a product page, category tiles and a brand promotion
 * open listings, and pull to refresh reloads the page. Each visit ends with a back press through
 * the activity's dispatcher, and route reads the open screen from the private nav controller by
 * reflection. The refresh test edits the backend's own data while the app runs and restores it
 * afterwards.
 */
package com.galsavik.valnodor.homeDashboard

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.settle
import backend.waitUntilShown
import androidx.navigation.NavHostController
import com.galsavik.valnodor.ValnodorActivity
import destinations.PdpDestination
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home page as the app shows it, against the local backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class HomePageTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun pointAtTheLocalBackend() = BackendFixture.app()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    private fun waitFor(text: String) = compose.waitUntilShown(hasText(text))

    /**
     * Goes back as the system back button would, through the activity's back dispatcher.
     */
    private fun back(scenario: ActivityScenario<ValnodorActivity>) = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** The route of the open screen. */
    private fun route(scenario: ActivityScenario<ValnodorActivity>): String? {
        var route: String? = null
        scenario.onActivity { route = (ValnodorActivity::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(it) as NavHostController).currentDestination?.route }
        return route
    }

    @Test
    fun showsThePageSectionsAndABannerOpensItsListing() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            for (text in listOf("Shortcuts", "Makeup", "Shop by concern", "Brand of the month", "Clean skincare from Verdant", "Top brands")) waitFor(text)
            // The second banner names a product: its page opens, ready for the bag, on a fresh app
            val lastSlide = SemanticsMatcher("the banners' last slide") { node ->
                node.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.let { it.maxValue() > 0 && it.value() == it.maxValue() } == true
            }
            // Swipes left once on the first node with a horizontal scroll range, taken to be the
            // banners.
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange), useUnmergedTree = true).onFirst().performTouchInput { swipeLeft() }
            // lastSlide matches a node whose horizontal scroll value equals a positive maximum:
            // with a maximum of 2, value 2 matches and value 1 does not, and a scroller whose
            // maximum is 0 never matches.
            compose.waitUntilShown(lastSlide)
            compose.onAllNodes(lastSlide, useUnmergedTree = true).onFirst().performClick()
            // Settles up to 50 times while the open route is not the product page, then once more
            // so the page can finish drawing.
            repeat(50) { if (route(scenario) != PdpDestination.route) compose.settle() }
            compose.settle()
            waitFor("Velvet Matte Lipstick Ruby")
            // Matched in the merged tree, so the text and the enabled state may come from one
            // merged node.
            compose.waitUntilShown(hasText("ADD TO BAG") and isEnabled(), unmerged = false)
            back(scenario)
            // A "Shop by concern" tile opens its category's listing
            waitFor("Haircare")
            // Clicks the first Haircare node in the unmerged tree.
            compose.onAllNodes(hasText("Haircare"), useUnmergedTree = true).onFirst().performClick()
            waitFor("Bond Repair Shampoo")
            back(scenario)
            waitFor("Makeup")
            compose.onAllNodes(hasText("Makeup"), useUnmergedTree = true).onFirst().performClick()
            waitFor("Lash Lift Mascara")
            // Three swipes up, each followed by settling, scroll through the listing before
            // checking that no haircare product appears in it.
            repeat(3) { compose.onAllNodes(hasScrollAction(), useUnmergedTree = true).onFirst().performTouchInput { swipeUp() }; compose.settle() }
            assertEquals(0, compose.onAllNodes(hasText("Bond Repair Shampoo"), useUnmergedTree = true).fetchSemanticsNodes().size)
            back(scenario)
            waitFor("Brand of the month")
            // One swipe up scrolls the home page until the brand promotion's button shows.
            compose.onAllNodes(hasScrollAction(), useUnmergedTree = true).onFirst().performTouchInput { swipeUp() }
            waitFor("Shop now")
            compose.onAllNodes(hasText("Shop now"), useUnmergedTree = true).onFirst().performClick()
            waitFor("Daily Moisturiser SPF 30")
            // The product from the banner step must not appear in this listing.
            assertEquals(0, compose.onAllNodes(hasText("Velvet Matte Lipstick Ruby"), useUnmergedTree = true).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun pullToRefreshLoadsThePageAgain() {
        // A live reference into the backend's own data: the header of the brand-of-the-month
        // section on the first theme page. Changing it changes what the backend serves next.
        val header = BackendFixture.backend.data.getAsJsonObject("theme").getAsJsonArray("pages")[0].asJsonObject.getAsJsonArray("sections")
            .map { it.asJsonObject }.first { it["name"].asString == "brand_of_the_month_mobile" }
            .getAsJsonObject("props").getAsJsonObject("brand_of_the_month_header")
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Brand of the month")
            // Edited only after the first load, so only a reload can show the new text.
            header.addProperty("value", "Brand of the week")
            try {
                // Swiping down on the first scrollable node pulls the page to refresh.
                compose.onAllNodes(hasScrollAction(), useUnmergedTree = true).onFirst().performTouchInput { swipeDown() }
                waitFor("Brand of the week")
            } finally {
                // Restored even if the wait fails, so later tests on the same backend data see the
                // original header.
                header.addProperty("value", "Brand of the month")
            }
        }
    }
}
