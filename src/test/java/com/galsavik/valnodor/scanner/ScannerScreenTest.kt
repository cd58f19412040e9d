/*
 * Opens the scanner from Browse's header and shows the camera a generated QR code, expecting the
 * product page that the scan leads to. The scanner button has no text, so it is found by role,
 * click action and position. qrFrame turns a ZXing bit matrix into the frame type that
 * CameraDevice.show accepts.
 */
package com.galsavik.valnodor.scanner

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.BackendFixture
import backend.settle
import backend.waitUntilShown
import camera.CameraDevice
import com.galsavik.valnodor.ValnodorActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scanner as Browse's header opens it, shown a QR code by the camera's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ScannerScreenTest {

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

    /** A frame of the viewfinder holding a QR code of the text, black on white. */
    private fun qrFrame(text: String): CameraDevice.Frame {
        // ZXing may return a matrix at least as large as asked, so the frame below uses the
        // matrix's own width and height.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Pixels are row-major, so index i maps to x = i % width and y = i / width; for width 240,
        // index 481 is x 1, y 2. Dark modules become 0 and light ones -1, the signed byte for 255.
        val pixels = ByteArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) 0 else -1 }
        return CameraDevice.Frame(matrix.width, matrix.height, pixels)
    }

    @Test
    fun aScannedCodeOpensThePageOfTheProductItFinds() {
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(ValnodorActivity::class.java).use {
            waitFor("Browse")
            compose.settle()
            compose.onAllNodes(hasText("Browse"), useUnmergedTree = true).onFirst().performClick()
            waitFor("Brands")
            compose.settle()
            // The header's right buttons: the scanner, then the bag.
            val headerIcons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image) and hasClickAction()
            // Clickable images in the top 100 pixels are sorted left to right. The rightmost, the
            // bag, is dropped, so the last one left is the scanner.
            val scanner = compose.onAllNodes(headerIcons, useUnmergedTree = true).fetchSemanticsNodes()
                .filter { it.boundsInRoot.top < 100 }.sortedBy { it.boundsInRoot.left }.dropLast(1).last()
            // Matching by node id clicks exactly the node picked above, even where other nodes
            // share its role.
            compose.onAllNodes(SemanticsMatcher("node ${scanner.id}") { it.id == scanner.id }, useUnmergedTree = true)
                .onFirst().performClick()
            waitFor("Point the camera at a barcode or QR code")

            // The frame's text, Parfum Noir, is expected to lead to the Eau de Parfum Noir product
            // page.
            CameraDevice.show(qrFrame("Parfum Noir"))
            waitFor("ADD TO BAG")
            waitFor("Eau de Parfum Noir")
        }
    }
}
