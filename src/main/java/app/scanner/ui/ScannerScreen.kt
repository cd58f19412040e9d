/*
 * Ties camera frames to a catalogue search. Each new frame from CameraDevice.frames reruns an
 * effect that decodes it with ZXing. A decoded code that differs from the view model's search text
 * becomes the new search. The search callback stores the product's slug in CdnConfig.sessionToken
 * before building the product route, then navigates. The body shows a black square with a prompt
 * and, once a code has been taken, that code's text.
 */
package app.scanner.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.dashboard.header.HomeScreenSlot
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import camera.CameraDevice
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.login.models.HeaderTitleConfiguration
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.scanner.viewmodel.ScannerViewModel
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import ui.components.text.CustomTextView

/**
 * The QR / barcode scanner: each camera frame is decoded, and a new code is searched in the
 * catalogue; its first product opens the product page. With no result the view model shows the
 * "No Result Found" toast.
 */
@Composable
fun ScannerScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navController: NavController
) {
    val scannerViewModel: ScannerViewModel = hiltViewModel()
    val frame by CameraDevice.frames.collectAsStateLifecycleAware()

    // Keyed on frame, so the effect runs again for each new frame value. A null frame decodes
    // nothing.
    LaunchedEffect(frame) {
        val code = frame?.let { decodeFrame(it) }
        // Comparing with the current search text means a code held in view is searched once, not
        // on every frame. Scanning A and then B starts a second search for B.
        if (code != null && code != scannerViewModel.getSearchText()) {
            scannerViewModel.setSearchText(code)
            scannerViewModel.setEmptyStateVisible(false)
            // The callback may receive null. The token then becomes "" and the page bean has no
            // title.
            scannerViewModel.searchSuggestions(code) { product ->
                CdnConfig.sessionToken = product?.slug ?: ""
                val pdp = NavigationBean(pageType = "pdp_screen", navigationTitle = product?.name)
                // "pdp_screen" is looked up among the root graph's destinations. When toRoute
                // returns null, nothing is navigated.
                NavigationMapper.toRoute(pdp)?.let { navigator.navigate(it) }
            }
        }
    }

    val header = ValnodorHeader(
        leftBarButtonFirst = listOf(HeaderIconConfig(buttonType = "back", visibility = true)),
        titleConfiguration = listOf(HeaderTitleConfiguration(title = navBean.navigationTitle))
    )
    HomeScreenSlot(
        navigationBean = navBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = header,
        onBack = { navController.popBackStack() },
        content = { _ ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(Color.Black),
                    contentAlignment = Alignment.Center
                ) {
                    CustomTextView(text = "Point the camera at a barcode or QR code", color = Color.White, fontSize = 14.sp)
                }
                // Stays empty until the first code is decoded.
                if (scannerViewModel.getSearchText().isNotEmpty()) {
                    CustomTextView(text = scannerViewModel.getSearchText(), color = Color.Black, fontSize = 14.sp)
                }
            }
        }
    )
}

/**
 * The text of the QR code or barcode in the frame, or null when the frame holds none.
 */
fun decodeFrame(frame: CameraDevice.Frame): String? {
    // Uses the whole frame as the luminance plane, cropped from 0,0 at full width and height,
    // without horizontal reversal.
    val source = PlanarYUVLuminanceSource(
        frame.luminance, frame.width, frame.height, 0, 0, frame.width, frame.height, false
    )
    // Any ReaderException (no code found, checksum or format error) becomes null. A new reader is
    // built for every frame.
    return try {
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: ReaderException) {
        null
    }
}
