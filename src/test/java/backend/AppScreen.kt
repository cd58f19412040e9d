package backend

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Waits until a node the matcher finds is shown, advancing the test clock by hand (the app's
 * carousels animate for ever) and letting the backend's replies arrive; prints the screen if none is.
 */
fun ComposeTestRule.waitUntilShown(matcher: SemanticsMatcher, unmerged: Boolean = true) {
    repeat(300) {
        mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        if (onAllNodes(matcher, unmerged).fetchSemanticsNodes().isNotEmpty()) return
        Thread.sleep(50)
    }
    println(onRoot(useUnmergedTree = true).printToString())
    throw AssertionError("${matcher.description} never shown")
}

/** Lets the app run for a second of its clock, the backend's replies arriving on the way. */
fun ComposeTestRule.settle() = repeat(10) {
    mainClock.advanceTimeBy(100)
    shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
}

/** Runs the main looper until `read` gives a value, as a view model's reply arrives. */
fun <T> await(read: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no result")
}
