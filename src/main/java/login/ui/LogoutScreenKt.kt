/*
 * Draws a full-width white bar with a shadow, holding one bold red centered label taken from the
 * title of the first ProfileViewContent in logout. Tapping the bar calls onLogout through
 * LogoutClickAction, which invokes it at once. The rest of the list is never read.
 */
package login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.login.models.ProfileViewContent
import ui.components.text.CustomTextView

@Composable
fun LoginScreen_logout(logout: List<ProfileViewContent>, onLogout: () -> Unit) {

    Row(
        modifier = Modifier
            .shadow(elevation = 4.dp, ambientColor = Color(0x3D000000), spotColor = Color(0x3D000000))
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 32.dp,
                top = 16.dp,
                end = 32.dp,
                bottom = 16.dp
            )
            // Clickable without a ripple indication
            .composed {
                // Applied after the padding, so only the inset content area responds to taps; the
                // 32 dp side and 16 dp vertical margins show the background but ignore touches.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = LogoutClickAction(onLogout),
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        CustomTextView(
            text = logout.getOrNull(0)?.title ?: "",
            color = Color(0xFFDD0031),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
