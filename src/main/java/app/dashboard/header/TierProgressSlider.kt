package app.dashboard.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.components.text.CustomImageView

/**
 * How far points have come towards max, as a bar ending in the tier's icon; a max of 0 shows an
 * empty bar.
 */
@Composable
fun TierProgressSlider(points: Int, max: Int, icon: String) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        LinearProgressIndicator(
            progress = { if (max > 0) (points.toFloat() / max).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.weight(1f),
            color = Color.Black,
            trackColor = Color.LightGray
        )
        CustomImageView(modifier = Modifier.size(32.dp), model = icon)
    }
}
