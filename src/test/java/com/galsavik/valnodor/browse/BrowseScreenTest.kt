/*
 * Launches the real activity against the local backend and walks from the tab bar to the Brands
 * tab, then on to one brand's product listing. The backend is pointed at once for the class, and
 * the app's process is forgotten after each test. tap waits for a text and settles before clicking
 * it.
 */
package com.galsavik.valnodor.browse

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.settle
import backend.waitUntilShown
import com.galsavik.valnodor.ValnodorActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Browse's Brands tab as the tab bar opens it: the backend's brands A–Z, a brand's listing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class BrowseScreenTest {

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
     * Clicks the first matching node in the unmerged tree, so where a text appears more than once
     * the earliest node is tapped.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.settle()
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()
    }

    @Test
    fun theBrandsTabListsTheBackendsBrandsAndABrandOpensItsListing() {
        // The compose clock now moves only when the helpers advance it.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            tap("Browse")
            tap("Brands")
            for (brand in listOf("AURELLE", "LUMIERE", "NORDHAUS")) waitFor(brand)
            // The index letters include V, although only three brand names are awaited.
            for (letter in listOf("A", "L", "N", "V")) waitFor(letter)
            tap("LUMIERE")
            waitFor("SORT")
            waitFor("Velvet Matte Lipstick Ruby")
        }
    }
}
