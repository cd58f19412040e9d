/*
 * Draws a fixed loading layout with no inputs, state or callbacks: a white column with 16 dp
 * padding that holds one 240 dp block and then three 120 dp blocks, all full width.
 */
package app.homedashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Grey placeholders for a banner and three section rows while the home page loads. */
@Composable
fun homeSkeleton() {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(Modifier.fillMaxWidth().height(240.dp).background(Color(0xFFF2F2F2), RoundedCornerShape(8.dp)))
        // The rows use a darker grey than the banner. With 16 dp gaps the content is 240 + 3 × 120
        // + 3 × 16 = 648 dp tall, before the 32 dp of vertical padding.
        repeat(3) {
            Box(Modifier.fillMaxWidth().height(120.dp).background(Color(0xFFE5E5E5), RoundedCornerShape(8.dp)))
        }
    }
}
