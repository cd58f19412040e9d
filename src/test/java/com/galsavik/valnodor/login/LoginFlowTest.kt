/*
 * Drives the whole app under Robolectric on a 360×780 dp screen through the account tab's
 * mobile-number login, a rejected and then an accepted OTP, the deals page and logout, plus the
 * Beauty Pass terms link. Each test launches ValnodorActivity itself and turns off the Compose
 * clock's auto-advance, so the small helpers (settle, tap, press, scrollTo, field) are what move
 * time and the UI forward. The real OTP is read from the text BackendFixture.printed captures
 * while Continue is pressed, so the test relies on no fixed code.
 */
package com.galsavik.valnodor.login

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.waitUntilShown
import com.galsavik.valnodor.ValnodorActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** A new user logs in on the account tab with a mobile number and the OTP the server sends, then logs out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class LoginFlowTest {

    /**
     * An empty rule, because each test launches the activity through ActivityScenario instead of
     * letting the rule start one.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // BackendFixture.app() runs once before any test of the class, while forgetTheApp below
        // runs after each test.
        @JvmStatic
        @BeforeClass
        fun pointAtTheLocalBackend() = BackendFixture.app()
    }

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    /**
     * Matches a substring on the unmerged tree, so text inside a larger merged node still counts.
     */
    private fun waitFor(text: String) = waitFor(hasText(text, substring = true), true)

    private fun waitFor(matcher: SemanticsMatcher, unmerged: Boolean = false) = compose.waitUntilShown(matcher, unmerged)

    /**
     * With auto-advance off, moves both the Compose clock and the main looper by 500 ms so typed
     * input, recomposition and posted work take effect.
     */
    private fun settle() {
        compose.mainClock.advanceTimeBy(500)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }

    /**
     * Clicks the first unmerged node carrying exactly this text, without waiting for it to appear.
     */
    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()

    /**
     * Waits for an enabled clickable node with the text and fires its OnClick action, so a
     * disabled Continue is never pressed while a request is still running.
     */
    private fun press(text: String) {
        waitFor(hasText(text) and hasClickAction() and isEnabled())
        compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Scrolls the account page to one of its items (the Beauty Pass card above the links is tall). */
    private fun scrollTo(item: Int) {
        // Sends ScrollToIndex to the first scrollable node, then settles so the target item is
        // composed before it is tapped.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performSemanticsAction(SemanticsActions.ScrollToIndex) { it(item) }
        settle()
    }

    /**
     * The first editable node; it serves for both the number and the OTP, so each step is expected
     * to show that field first.
     */
    private fun field() = compose.onAllNodes(hasSetTextAction()).onFirst()

    @Test
    fun theRightCodeLogsInAndShowsTheUserAndTheirDealsAWrongOneShowsItsErrorAndLogoutReturnsToTheLoginPage() {
        // From here on only the helpers move the Compose clock.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use { scenario ->
            waitFor("Account")
            tap("Account")
            waitFor("Mobile Number")

            // A hyphenated number; the assertion below expects the field to reject the whole entry
            // and stay empty.
            field().performTextInput("98765-3210")
            settle()
            assertEquals("", field().fetchSemanticsNode().config[SemanticsProperties.EditableText].text)

            field().performTextInput("9876543210")
            settle()
            // Captures what the backend prints while Continue is pressed, until the OTP page with
            // Resend OTP appears.
            val printed = BackendFixture.printed {
                press("Continue")
                waitFor("Resend OTP")
            }
            // The OTP field must be enabled before it can take input.
            waitFor(hasSetTextAction() and isEnabled())
            // Takes the four digits after the number, e.g. a printed line OTP for 9876543210: 5821
            // gives 5821; the !! fails the test if no code was printed.
            val otp = Regex("OTP for 9876543210: (\\d{4})").find(printed)!!.groupValues[1]

            // A code sure to differ from the real one: 1234, unless that is the real code, then
            // 4321.
            field().performTextInput(if (otp == "1234") "4321" else "1234")
            settle()
            press("Continue")
            waitFor("Invalid OTP")

            // The field is enabled again after the failed check; replacement clears the wrong code
            // before the real one goes in.
            waitFor(hasSetTextAction() and isEnabled())
            field().performTextReplacement(otp)
            settle()
            press("Continue")
            // The account page shows the user's Beauty Pass straight away.
            waitFor("VALNODOR BEAUTY PASS")
            waitFor("Asha Rao")
            waitFor("you are now Valnodor Gold Member")
            waitFor("Spend ₹8000 more to upgrade to Platinum.")

            // Item 2 of the account list holds the Beauty Deals link.
            scrollTo(2)
            tap("Beauty Deals")
            waitFor("Flat 20% off on lipsticks")
            // System back from the deals page returns to the account page, checked by the user's
            // name showing again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Asha Rao")

            // The logout row is the last of the page's seven items.
            scrollTo(6)
            tap("Logout")
            waitFor("Are you sure you want to logout?")
            // Both the page's row and the confirmation carry Logout; the last clickable match is
            // pressed as the confirmation's button.
            compose.onAllNodes(hasText("Logout") and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
            // Logout lands on the home page, and the account tab then shows the number field
            // again, so the session is gone.
            waitFor("Brand of the month")
            tap("Account")
            waitFor("Mobile Number")
        }
    }

    @Test
    fun theAccountPagesBeautyPassTermsOpenTheHypertextPageWithItsTitle() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Account")
            tap("Account")
            waitFor("Mobile Number")
            // Item 1 of the account list carries the terms link, which must be scrolled into view
            // before it is tapped.
            scrollTo(1)
            waitFor("Beauty Pass terms")
            tap("Beauty Pass terms")
            waitFor("Beauty Pass Terms and Conditions")
        }
    }
}
