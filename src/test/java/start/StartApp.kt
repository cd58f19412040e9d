/*
 * Runs as a single Robolectric test with native graphics. Before the test builds its intent, the
 * companion starts a CommerceBackend on a free port and publishes its address and the app
 * credentials as system properties. The test advances the Compose clock and the main looper
 * together in 40 steps. It then gathers every Text value from each Compose root's unmerged
 * semantics tree, depth-first, and writes them one per line. The PNG is drawn from the window's
 * decor view.
 */
package start

import com.galsavik.valnodor.ValnodorActivity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.CommerceBackend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command's host (README): starts the local backend, points the app at it, launches the
 * manifest's launcher activity with the link given as -Dvalnodor.link as its data, and writes the
 * texts the screen shows to target/start-screen.txt, and a PNG where native graphics load.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // An unset or empty property gives null, and the intent then stays a plain ACTION_MAIN
        // launch.
        val link = System.getProperty("valnodor.link")?.takeIf { it.isNotEmpty() }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ValnodorActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
        // With a link, the action becomes ACTION_VIEW and the link becomes the intent's data;
        // setAction returns the same intent, so the data is set on it.
        link?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        // The home page's carousels animate for ever: the test clock is advanced by hand.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch<ValnodorActivity>(intent).use { scenario ->
            repeat(40) {
                // Each step moves Compose time and the main looper forward by 250 ms, 10 s in
                // total. The 100 ms real sleep lets work on other threads catch up between steps.
                compose.mainClock.advanceTimeBy(250)
                shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
            // The unmerged tree keeps each Text on its own node, so texts inside merged components
            // are listed too. Every root gets visited.
            val texts = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { texts(it) }
            File("target").mkdirs()
            File("target/start-screen.txt").writeText(texts.joinToString("\n") + "\n")
            println(texts.joinToString("\n"))
            scenario.onActivity { activity ->
                runCatching {
                    // runCatching absorbs any failure here, such as createBitmap rejecting a zero
                    // width or height, so the text file written above is still kept.
                    val view = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
        }
    }

    /**
     * Depth-first: a node's own texts come before its children's, and a node without Text adds
     * nothing of its own.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    companion object {
        /**
         * A single server for the whole class, created when the companion is first loaded.
         */
        private val backend = CommerceBackend()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the operating system choose a free port, and start returns the port it
            // chose.
            val port = backend.start(0)
            System.setProperty("valnodor.backend", "http://127.0.0.1:$port")
            // The base URL ends with a slash, unlike the backend address set just above.
            System.setProperty("valnodor.baseUrl", "http://127.0.0.1:$port/")
            System.setProperty("valnodor.applicationId", "000000000000000000000001")
            System.setProperty("valnodor.applicationToken", "valnodor-app-token")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
