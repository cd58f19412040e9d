/*
 * Tests the listing's tab lambdas on their own, inside a ScrollableTabRow built from TabsLambda
 * and TabIndicatorLambda over three navigation references. A click should move the shared selected
 * index, and the callback should receive the tab's first slug with its index only when the tab has
 * a slug. Because the test application is a plain Application, the compose rule's host activity is
 * first registered with Robolectric's package manager.
 */
package com.galsavik.valnodor.plp

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.sdk.application.content.NavigationReference
import com.sdk.application.theme.Action
import com.sdk.application.theme.ActionPage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlpTabsTest {

    private val compose = createComposeRule()

    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Builds a page action whose slug query holds the given slugs. With none, the list is empty,
     * as for Nails.
     */
    private fun tab(display: String, vararg slugs: String) = NavigationReference(display = display,
        action = Action("page", ActionPage(hashMapOf<String?, ArrayList<String?>>("slug" to arrayListOf(*slugs)), null, null, null), null))

    @Test
    fun aTabMovesTheSelectionAndReportsItsFirstSlugOnlyWhenItHasOne() {
        // The row's selection, the indicator and the tabs all read and write this one state.
        val index = mutableIntStateOf(0)
        val picked = mutableListOf<Pair<String, Int>>()
        val tabs = arrayListOf(tab("Lips", "lips"), tab("Eyes", "eyes", "kajal"), tab("Nails"))
        compose.setContent {
            ScrollableTabRow(selectedTabIndex = index.intValue, indicator = { TabIndicatorLambda(index)(it) }) {
                TabsLambda(tabs, index) { slug, i -> picked += slug to i }()
            }
        }
        compose.onNodeWithText("Eyes").performClick()
        assertEquals(1, index.intValue)
        // Eyes carries eyes and kajal, and only the first, eyes, is reported, with index 1.
        assertEquals(listOf("eyes" to 1), picked)

        compose.onNodeWithText("Nails").performClick()
        assertEquals(2, index.intValue)
        // Nails has no slug, so the index still moves to 2 but the callback list stays as it was.
        assertEquals(listOf("eyes" to 1), picked)
    }
}
