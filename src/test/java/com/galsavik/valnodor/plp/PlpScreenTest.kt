/*
 * Drives the app from Browse into the Lips listing and checks four things: paging, sort and filter
 * results, the empty state, and opening a product. The local commerce backend is seeded once per
 * class with 40 extra makeup products. The companion's startBackend runs before any test: it edits
 * the loaded catalog JSON, starts the backend and hands it to BackendFixture.app. Each test then
 * launches the activity with the main clock paused, so time only moves inside the settle and wait
 * helpers. After each test, forgetTheApp drops the app's process so the next launch starts from
 * scratch.
 */
package com.galsavik.valnodor.plp

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.settle
import backend.waitUntilShown
import backend.CommerceBackend
import com.galsavik.valnodor.ValnodorActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The listing as the app opens it from Browse, against a backend with 40 more makeup products. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PlpScreenTest {

    /**
     * The backend is held in the companion, so it is built once and shared by every test of the
     * class.
     */
    companion object {
        private lateinit var backend: CommerceBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val data = CommerceBackend.load()
            val products = data.getAsJsonArray("products")
            // first throws if the catalog holds no product whose category is makeup, so the
            // seeding needs at least one.
            val template = products.map { it.asJsonObject }.first { it["category"].asString == "makeup" }
            // Copy n gets uid 2000 + n, so the uids run from 2001 to 2040. The first 20 copies are
            // brand lumiere and the rest aurelle. The effective price is 100 + n, so Shade 1 is
            // the cheapest copy at 101 and Shade 21 is the cheapest aurelle at 121.
            for (n in 1..40) {
                // deepCopy keeps the template's other fields while leaving the template itself,
                // which stays in the list, unchanged.
                products.add(template.deepCopy().apply {
                    addProperty("uid", 2000 + n)
                    addProperty("slug", "lumiere-shade-$n")
                    addProperty("brand", if (n <= 20) "lumiere" else "aurelle")
                    addProperty("name", "Lumiere Shade $n")
                    add("attributes", JsonObject().apply { addProperty("custom-attribute-7", "Lumiere Shade $n") })
                    add("collections", JsonArray().apply { add("makeup") })
                    add("price", JsonObject().apply { add("marked", JsonPrimitive(900)); add("effective", JsonPrimitive(100 + n)) })
                })
            }
            // Without the listing's DY widget (PlpWidgetScreenTest's), whose category products above the
            // grid would hide the grid's changes these tests read.
            val pages = data.getAsJsonObject("theme").getAsJsonArray("pages")
            // first throws if no page has the value collection-listing.
            pages.remove(pages.first { it.asJsonObject["value"].asString == "collection-listing" })
            backend = CommerceBackend(data)
            BackendFixture.app(backend.start())
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    private fun waitFor(text: String) = compose.waitUntilShown(hasText(text))

    /**
     * Taps the first node carrying the text. The text can sit in several unmerged nodes, and
     * settling first lets any pending recomposition finish before the click.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.settle()
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()
    }

    /**
     * Settles up to 300 times and returns as soon as no node carries the text; otherwise it fails
     * with an AssertionError.
     */
    private fun waitGone(text: String) {
        repeat(300) {
            compose.settle()
            if (compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) return
        }
        throw AssertionError("'$text' still shown")
    }

    /**
     * Ends by waiting for a product known to be in Lips, so callers start from a loaded grid.
     */
    private fun openLips() {
        tap("Browse")
        tap("Makeup")
        tap("Lips")
        waitFor("Velvet Matte Lipstick Ruby")
    }

    /**
     * Scrolls the last vertically scrollable node with a scroll-to-index action to row 1, then 2,
     * and so on up to 40, checking for the text before each step. The real-time sleep lets work
     * that the paused compose clock does not drive, such as responses, arrive. If the text is
     * still missing after row 40, waitFor decides.
     */
    private fun scrollTo(text: String) {
        for (row in 1..40) {
            if (compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
            compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .onLast().performScrollToIndex(row)
            compose.settle()
            Thread.sleep(100)
        }
        waitFor(text)
    }

    @Test
    fun aCategoryListsItsProductsPageAfterPage() {
        // With auto-advance off, frames and effects run only when the helpers advance the clock.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            openLips()
            // Shade 30 and Shade 40 lie well below the first screenful, so reaching them requires
            // the grid to keep loading as it scrolls.
            scrollTo("Lumiere Shade 30")
            scrollTo("Lumiere Shade 40")
        }
    }

    @Test
    fun aSortAndAFilterChangeTheListAsTheBackendComputesIt() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            openLips()
            tap("SORT")
            tap("Price Low to High")
            tap("VIEW RESULTS")
            // Ruby has to leave the grid first, or the next wait could match the unsorted list.
            waitGone("Velvet Matte Lipstick Ruby")
            waitFor("Lumiere Shade 1")
            tap("FILTER")
            tap("Brand")
            // Only copies 21 to 40 are aurelle, so Shade 1 should leave the grid and Shade 21, the
            // cheapest of them, should appear.
            tap("aurelle")
            tap("VIEW RESULTS")
            waitGone("Lumiere Shade 1")
            waitFor("Lumiere Shade 21")
        }
    }

    @Test
    fun aFilterMatchingNothingShowsTheEmptyState() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            openLips()
            tap("FILTER")
            tap("Brand")
            tap("aurelle")
            // Back leaves the Brand values for the filter's group list, where Size is then opened;
            // the aurelle choice is expected to carry into the combined filter.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            tap("Size")
            tap("8ml")
            tap("VIEW RESULTS")
            // The backend returns no product for aurelle and 8ml together, which the listing shows
            // as its empty state.
            waitFor("No products match")
        }
    }

    @Test
    fun aProductOfTheListingOpensItsPage() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            openLips()
            // MRP and ADD TO BAG are texts of the product page, not the listing.
            tap("Velvet Matte Lipstick Ruby")
            waitFor("ADD TO BAG")
            waitFor("MRP")
        }
    }
}
