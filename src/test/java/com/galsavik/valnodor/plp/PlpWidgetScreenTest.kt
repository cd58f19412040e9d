/*
 * Drives the Lips listing against the backend's default data, whose listing page carries the
 * widget titled Top in this category. The test taps the widget's ADD TO BAG, checks the bag's
 * count and contents, then opens Serums and checks that its widget does not show the lipstick. It
 * runs with the compose clock paused, and the app's process is forgotten after each test.
 */
package com.galsavik.valnodor.plp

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
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The listing's Dynamic Yield widget, from the served listing page and its campaign. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PlpWidgetScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendFixture.app()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    private fun waitFor(text: String) = compose.waitUntilShown(hasText(text))

    /**
     * Waits, settles, then clicks the first unmerged node with the text, since a text can appear
     * in several nodes.
     */
    private fun tap(text: String) {
        waitFor(text)
        compose.settle()
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()
    }

    @Test
    fun addToBagOnTheListingsWidgetPutsTheProductInTheBag() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            tap("Browse")
            tap("Makeup")
            tap("Lips")
            waitFor("Top in this category")
            tap("ADD TO BAG")
            // The 1 is the count expected once one product is in the bag.
            waitFor("1")
            tap("Bag")
            waitFor("CHECKOUT")
            waitFor("Velvet Matte Lipstick Ruby")
            tap("Browse")
            tap("Skincare")
            tap("Serums")
            waitFor("Top in this category")
            // Zero nodes means the Serums widget does not carry over the lipstick shown for Lips.
            assertEquals(0, compose.onAllNodes(hasText("Velvet Matte Lipstick Ruby"), useUnmergedTree = true).fetchSemanticsNodes().size)
        }
    }
}
