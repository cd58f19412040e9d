/*
 * Walks search from the home page's search box. The landing should show Trending; typing should
 * suggest products and VIEW ALL RESULTS; submitting should open a listing with SORT. Going back
 * and clearing the query should list it under Recent Search. A single test covers the whole flow
 * with the compose clock paused, and forgetTheApp resets the app after it.
 */
package com.galsavik.valnodor.search

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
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

/** Search as the home page's search box opens it: the picks, suggestions, the listing and recent searches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SearchScreenTest {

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
     * Settles up to 300 times until no node has the text, then fails with an AssertionError.
     */
    private fun waitGone(text: String) {
        repeat(300) {
            compose.settle()
            if (compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) return
        }
        throw AssertionError("'$text' still shown")
    }

    /**
     * The first node that accepts text input, which is the query field once search is open.
     */
    private fun searchField() = compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).onFirst()

    @Test
    fun theLandingShowsPicksTypingSuggestsSubmittingListsAndTheEmptiedQueryShowsItAsARecentSearch() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            val homeSearchBox = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)
            compose.waitUntilShown(homeSearchBox)
            compose.settle()
            compose.onAllNodes(homeSearchBox, useUnmergedTree = true).onFirst().performClick()
            compose.waitUntilShown(hasSetTextAction())
            waitFor("Trending")
            searchField().performTextInput("lipstick")
            waitFor("Velvet Matte Lipstick Nude")
            waitFor("VIEW ALL RESULTS")

            // The keyboard action submits the query, opening the listing.
            searchField().performImeAction()
            waitFor("SORT")
            waitFor("Velvet Matte Lipstick Ruby")

            // Back returns to the search page with the query still typed, so its VIEW ALL RESULTS
            // shows again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("VIEW ALL RESULTS")
            searchField().performTextClearance()
            waitFor("Recent Search")
            // The recent entry reads Lipstick, capitalised, although lipstick was typed.
            waitFor("Lipstick")
            waitGone("VIEW ALL RESULTS")
        }
    }
}
