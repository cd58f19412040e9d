/*
 * Shows a modal spinner centred on a translucent black layer that fills the window. Back presses
 * call onDismiss because DialogProperties keeps its default dismissOnBackPress.
 */
package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A loader over the whole window, dimming what lies under it, until onDismiss hides it.
 */
@Composable
fun showFullScreenDialog(onDismiss: () -> Unit) {
    // usePlatformDefaultWidth = false drops the platform's narrower default width, so fillMaxSize
    // below can cover the whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
            contentAlignment = Alignment.Center
        ) {
            // A 40 dp black spinner drawn over the layer's black at 30% alpha.
            CircularProgressIndicator(modifier = Modifier.size(40.dp), color = Color.Black)
        }
    }
}
