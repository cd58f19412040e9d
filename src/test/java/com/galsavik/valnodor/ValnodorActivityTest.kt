/*
 * Launches the main activity under Robolectric against the local backend and checks the first
 * screens: the home page with its four tabs, the Browse tab's categories, and a product page
 * opened from a web link. Each test freezes the compose clock and waits for texts through
 * waitUntilShown.
 */
package com.galsavik.valnodor

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendFixture
import backend.waitUntilShown
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launcher activity as the app starts it: DI, the root graph, the tab bar and the home page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ValnodorActivityTest {

    companion object {
        /** The application reads the backend and its storefront application when it is created. */
        @JvmStatic
        @BeforeClass
        fun pointAtTheLocalBackend() {
            // Static on the JVM because JUnit's class-level hooks must be; it runs once, before
            // any test starts the application.
            BackendFixture.app()
        }
    }

    /**
     * The rule hosts no content; each test launches the activity, and the rule finds its compose
     * tree.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after every test, passed or failed.
     */
    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    private fun waitFor(text: String) = compose.waitUntilShown(hasText(text))

    @Test
    fun startsOnTheHomePageWithItsSectionsAndTheTabBar() {
        // Time moves only when the wait helper advances it.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Brand of the month")
            for (tab in listOf("Home", "Browse", "Bag", "Account")) waitFor(tab)
        }
    }

    @Test
    fun theTabBarOpensBrowse() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Browse")
            compose.onAllNodes(hasText("Browse"), useUnmergedTree = true).onFirst().performClick()
            waitFor("Categories")
        }
    }

    @Test
    fun aProductLinkOpensTheProductPage() {
        compose.mainClock.autoAdvance = false
        // An explicit intent with a web link as its data. The activity is named directly, so no
        // intent filter is needed, and the product page must open from the link's path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.valnodor.shop/lipruby"),
            ApplicationProvider.getApplicationContext(), ValnodorActivity::class.java)
        ActivityScenario.launch<ValnodorActivity>(link).use {
            waitFor("Velvet Matte Lipstick Ruby")
            waitFor("₹719")
        }
    }
}
