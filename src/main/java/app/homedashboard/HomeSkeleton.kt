package app.homedashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.galsavik.valnodor.utils.ViewUtils

/**
 * The placeholder a page of sections shows while it loads: grey blocks where the banner, the
 * shortcuts and the rows below them go.
 */
@Composable
fun homeSkeleton() {
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val (_, bannerHeight) = ViewUtils.computeScaledSize(360f, 180f, 360f, screenWidth)
    Column(
        Modifier.fillMaxSize().background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(Modifier.fillMaxWidth().height(bannerHeight.dp).background(Color(0xFFF2F2F2)))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            repeat(4) { Box(Modifier.weight(1f).aspectRatio(1f).background(Color(0xFFE5E5E5))) }
        }
        repeat(3) { Box(Modifier.fillMaxWidth().height(24.dp).background(Color(0xFFE5E5E5))) }
    }
}
