/*
 * Walks a mobile number the backend doesn't know through the app: its OTP, the
 * additional-information form, an email OTP, and finally the account page. The class starts a
 * CommerceBackend of its own with start(0) and hands it to BackendFixture once. Both codes come
 * from the text BackendFixture.printed captures while a Continue press leads to the next page, and
 * at the end the logged-in user is fetched through the SDK client to confirm the server marked the
 * email verified.
 */
package com.galsavik.valnodor.login

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.CommerceBackend
import backend.waitUntilShown
import com.galsavik.valnodor.ValnodorActivity
import com.client.network.SdkClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** A mobile number the server doesn't know gets the profile form, then an email OTP, and the account page shows the new user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class RegistrationScreenTest {

    /**
     * An empty rule, because the test launches the activity through ActivityScenario itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startItsOwnBackend() = BackendFixture.app(CommerceBackend().start(0))
    }

    @After
    fun endTheAppsProcess() = BackendFixture.forgetTheApp()

    /**
     * Matches a substring on the unmerged tree, so text inside a larger merged node still counts.
     */
    private fun waitFor(text: String) = waitFor(hasText(text, substring = true), true)

    private fun waitFor(matcher: SemanticsMatcher, unmerged: Boolean = false) = compose.waitUntilShown(matcher, unmerged)

    /**
     * With auto-advance off, moves both the Compose clock and the main looper by 500 ms so input
     * and posted work take effect.
     */
    private fun settle() {
        compose.mainClock.advanceTimeBy(500)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }

    private fun tap(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().performClick()

    /**
     * Waits for an enabled clickable node with the text and fires its OnClick action, so a
     * disabled button is never pressed.
     */
    private fun press(text: String) {
        waitFor(hasText(text) and hasClickAction() and isEnabled())
        compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * The i-th editable node in tree order; the profile form is filled as fields 0, 1 and 2.
     */
    private fun field(i: Int = 0) = compose.onAllNodes(hasSetTextAction())[i]

    /**
     * True only when the logged-in user's first email reports verified; a null anywhere along the
     * chain gives false.
     */
    private fun emailVerified() = runBlocking { SdkClient.applicationClient!!.userService.getLoggedInUser()?.body()?.user?.emails?.firstOrNull()?.verified == true }

    /** Presses [button] and returns the code the server printed for [to]. */
    private fun otpFor(to: String, button: String, next: String): String {
        // Captures the backend's output from the button press until the next page's text shows.
        val printed = BackendFixture.printed {
            press(button)
            waitFor(next)
        }
        // Regex.escape makes an email's dots match literally instead of any character; the !!
        // fails the test when no code was printed.
        return Regex("OTP for ${Regex.escape(to)}: (\\d{4})").find(printed)!!.groupValues[1]
    }

    @Test
    fun aNewNumberFillsTheProfileVerifiesTheEmailAndTheAccountPageShowsTheNewUser() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Account")
            tap("Account")
            waitFor("Mobile Number")
            // A number the backend doesn't yet know, so after its OTP the app moves on to the
            // profile form.
            field().performTextInput("9123456780")
            settle()
            val mobileOtp = otpFor("9123456780", "Continue", "Resend OTP")
            waitFor(hasSetTextAction() and isEnabled())
            field().performTextInput(mobileOtp)
            settle()
            press("Continue")

            waitFor("ADDITIONAL INFORMATION")
            // First name, last name and email go into the form's fields in the order they appear.
            field(0).performTextInput("Meera")
            field(1).performTextInput("Iyer")
            field(2).performTextInput("meera@example.co.in")
            settle()
            // This Continue sends the email OTP, and the page with VERIFY EMAIL follows.
            val emailOtp = otpFor("meera@example.co.in", "Continue", "VERIFY EMAIL")
            waitFor(hasSetTextAction() and isEnabled())
            field().performTextInput(emailOtp)
            settle()
            press("Continue")
            // The account page shows the new user's Beauty Pass and Logout straight away.
            waitFor("Meera Iyer")
            // The logout row is the last of the page's seven items.
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performSemanticsAction(SemanticsActions.ScrollToIndex) { it(6) }
            waitFor("Logout")
            // The user held by the server must now carry a verified email, not just the screen.
            assertTrue(emailVerified())
        }
    }
}
