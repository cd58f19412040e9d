/*
 * Drives the whole app under Robolectric on a 360 by 780 dp screen. The class-wide setup points
 * the app at the local backend through BackendFixture, and each test ends the app's process
 * through the same fixture. One test opens the account tab, fires the consent text's Terms of
 * Service link through its link annotation, and polls the view tree until a WebView has loaded a
 * URL. The other launches the app on a product link, scrolls until the video's full-screen control
 * is clear of the bottom bar, taps it and looks for the YouTube player view. Both turn off the
 * Compose clock's auto-advance first.
 */
package com.galsavik.valnodor.web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.LinkAnnotation
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendFixture
import backend.settle
import backend.waitUntilShown
import com.galsavik.valnodor.ValnodorActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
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

/** A web link opens in the app's web view, and a product's video in the full-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class WebAndVideoScreenTest {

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
     * Flattens a view tree depth-first, each parent before its children; a view that is not a
     * ViewGroup gives just itself. For example, a decor view holding a frame that holds a WebView
     * gives [decor, frame, WebView].
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: listOf())

    @Test
    fun theLoginPagesTermsLinkOpensItsPageInTheWebView() {
        // With auto-advance off, frames and animations move only when the test or its helpers
        // advance the clock.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            compose.waitUntilShown(hasText("Account"))
            // The unmerged tree finds the tab's own text node even where a parent merges its
            // semantics. Several nodes may match, so only the first is clicked.
            compose.onAllNodes(hasText("Account"), useUnmergedTree = true).onFirst().performClick()
            compose.waitUntilShown(hasText("Terms of Service", substring = true))
            compose.settle()
            // The consent text's "Terms of Service" link, tapped as a screen reader does (text has no width here).
            val consent = compose.onAllNodes(hasText("Terms of Service", substring = true), useUnmergedTree = true).onFirst()
                .fetchSemanticsNode().config[SemanticsProperties.Text].first()
            // Picks the annotation whose range covers exactly "Terms of Service" in the consent
            // text; first throws, failing the test, if no range matches.
            val terms = consent.getLinkAnnotations(0, consent.length).first { consent.substring(it.start, it.end) == "Terms of Service" }.item
            (terms as LinkAnnotation.Clickable).linkInteractionListener!!.onClick(terms)
            var loaded: String? = null
            // Polls up to 100 times, settling the UI each round, because the web view may appear
            // and load only after several frames. If none loads, loaded stays null and the
            // assertion below fails.
            for (i in 1..100) {
                compose.settle()
                // onActivity runs the block on the main thread against the live activity. The
                // first WebView whose shadow has recorded a loaded URL gives the value.
                scenario.onActivity { activity ->
                    loaded = views(activity.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
                }
                if (loaded != null) break
            }
            // The terms page is opened with fromApp=true added to its address.
            assertEquals("https://shop.example/terms?fromApp=true", loaded)
        }
    }

    @Test
    fun aProductsLearnMoreVideoOpensTheFullScreenPlayer() {
        compose.mainClock.autoAdvance = false
        // The intent names ValnodorActivity explicitly, so Android delivers it to that activity
        // without matching intent filters, and the activity receives the link as the intent's
        // data.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.valnodor.shop/lipruby"),
            ApplicationProvider.getApplicationContext(), ValnodorActivity::class.java)
        ActivityScenario.launch<ValnodorActivity>(link).use { scenario ->
            compose.waitUntilShown(hasText("₹719"))
            // The page's rows scroll under the bottom bar until the video's full-screen icon is in view.
            val page = compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).onFirst()
            // At most 30 scrolls of 200 px each. The loop stops once the icon lies below the
            // list's top and more than 40 px above its bottom edge. If that never happens, the
            // click below is still tried and may miss.
            for (i in 1..30) {
                val icon = compose.onAllNodes(hasContentDescription("fullscreen"), true).fetchSemanticsNodes().firstOrNull()
                val shown = page.fetchSemanticsNode().boundsInRoot
                if (icon != null && icon.boundsInRoot.top > shown.top && icon.boundsInRoot.bottom < shown.bottom - 40) break
                page.performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 200f) }
                compose.settle()
            }
            compose.onAllNodes(hasContentDescription("fullscreen"), true).onFirst().performClick()
            compose.waitUntilShown(hasContentDescription("close"))
            // Once the player is full screen, no fullscreen control remains in the tree.
            assertEquals(0, compose.onAllNodes(hasContentDescription("fullscreen"), true).fetchSemanticsNodes().size)
            // The player is an Android view, not a Compose node, so it is searched for in the view
            // tree rather than the semantics tree.
            scenario.onActivity { assertTrue(views(it.window.decorView).any { view -> view is YouTubePlayerView }) }
        }
    }
}
