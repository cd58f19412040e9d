/*
 * Checks the Otp composable and takeDigits. Each UI test sets an Otp with four boxes, finds the
 * boxes as the nodes that accept text input, types or pastes into them, and records what
 * onComplete receives. The rule chain registers ComponentActivity with Robolectric's package
 * manager before the compose rule starts, so the rule has an activity to host its content.
 */
package app.login.otp

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtpTest {

    /**
     * The compose rule is not annotated itself. The chain below wraps it so that the activity is
     * registered first.
     */
    private val compose = createComposeRule()

    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // addActivityIfNotPresent adds the entry only when it is missing, so running before
            // again for each test does not duplicate it.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun aPastedCodeFillsTheBoxesOnlyWithExactlyFourDigits() {
        val completed = mutableListOf<String>()
        compose.setContent { Otp(length = 4, onComplete = { completed.add(it) }, isEnabled = true) }
        val boxes = compose.onAllNodes(hasSetTextAction())
        // Input that contains a letter completes nothing.
        boxes[0].performTextInput("12a")
        assertEquals(emptyList<String>(), completed)
        // Pasting "48-21" into the second box yields the four digits 4821, and onComplete is
        // called exactly once.
        boxes[1].performTextInput("48-21")
        assertEquals(listOf("4821"), completed)
    }

    @Test
    fun typedDigitsCompleteTheCodeBoxByBox() {
        val completed = mutableListOf<String>()
        compose.setContent { Otp(length = 4, onComplete = { completed.add(it) }, isEnabled = true) }
        val boxes = compose.onAllNodes(hasSetTextAction())
        "7305".forEachIndexed { i, c -> boxes[i].performTextInput(c.toString()) }
        assertEquals(listOf("7305"), completed)
    }

    @Test
    fun theSmsCodeIsItsFirstDigits() {
        // The four digits are taken out of the surrounding message text.
        assertEquals("4821", takeDigits("Your Valnodor OTP is 4821. Do not share it.", 4))
    }
}
