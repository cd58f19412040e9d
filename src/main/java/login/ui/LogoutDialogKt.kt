/*
 * Shows a full-screen modal that asks the user to confirm logout and reports the choice through
 * one callback: true for Logout, false for Cancel. Both buttons get the same size, computed once
 * from the screen width. The composable holds no visibility state, so the caller must stop
 * composing it after the callback fires.
 */
package login.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.font.FontWeight
import app.dashboard.header.customButton
import com.galsavik.valnodor.utils.ViewUtils
import ui.components.text.CustomTextView

/**
 * show logout Btn
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun ShowLogoutDialog(onDismiss: (isConfirm: Boolean) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Width of the current screen in dp, read from the configuration and passed on as a plain
    // float.
    val screenWidth = configuration.screenWidthDp.dp

    // remember has no keys, so this pair is computed on first composition and kept even if
    // screenWidth later changes while the dialog stays composed. The first value becomes each
    // button's width and the second, despite its name, each button's height.
    val (widthDp, fontDpButton) = remember {
        ViewUtils.computeScaledSize(85f, 40f, 360f, screenWidth.value)
    }
    // onDismissRequest does nothing, so a back press or outside tap never reaches onDismiss, and
    // the caller hears only through the two buttons. usePlatformDefaultWidth = false lets the
    // content fill the whole window.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            decorFitsSystemWindows = false
        )
    ) {
        // Fills the dialog window with a half-transparent black scrim. The card inside is centred
        // explicitly, overriding the box's TopStart alignment.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
        ) {
            Card(
                modifier = Modifier.padding(16.dp).align(Alignment.Center),
                shape = RoundedCornerShape(8.dp),
            ) {
                // The white background is applied before the padding, so the 16dp inset is white
                // as well.
                Column(
                    modifier = Modifier.background(Color.White).padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CustomTextView(
                        text = "Alert!",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    CustomTextView(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        text = "Are you sure you want to logout?",
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                    // A 1dp light grey rule separating the message from the buttons, with 16dp
                    // above and below.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .height(
                                1.dp
                            ), color = Color(0xFFE5E5E5)
                    )
                    // spacedBy with CenterHorizontally keeps a 12dp gap between the buttons and
                    // centres the pair in the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cancel is the filled black button and reports false.
                        customButton(
                            modifier = Modifier.size(
                                width = widthDp.dp,
                                height = fontDpButton.dp
                            ),
                            text = "Cancel",
                            enabled = true,
                            onClick = {
                                onDismiss(false)

                            },
                            textColor = Color.White,
                            backgroundColor = Color.Black
                        )

                        // Logout is the outlined white button with a black border and reports
                        // true.
                        customButton(
                            modifier = Modifier.size(
                                width = widthDp.dp,
                                height = fontDpButton.dp
                            ),
                            text = "Logout",
                            enabled = true,
                            onClick = {
                                onDismiss(true)
                            },
                            textColor = Color.Black,
                            borderColor = Color.Black,
                            backgroundColor = Color.White
                        )
                    }
                }
            }
        }
    }
}
