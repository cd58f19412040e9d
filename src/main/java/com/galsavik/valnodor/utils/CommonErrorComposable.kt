/*
 * Shows a modal error dialog made of a bold "Error" title, the given message, a divider and an
 * "Ok" button. The button's size comes from the screen width. The dialog stays up for as long as
 * the caller keeps composing ShowErrorDialog. It closes only when the button calls
 * onDismiss(false) and the caller then stops showing it. Back presses and taps outside only reach
 * the empty onDismissRequest, so they do not close the dialog even though the properties enable
 * them.
 */
package com.galsavik.valnodor.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dashboard.header.customButton
import ui.components.text.CustomTextView

@Composable
fun ShowErrorDialog(msg: String, onDismiss: (flag: Boolean) -> Unit) {
    val configuration = LocalConfiguration.current
    // The pair from computeScaledSize supplies the button's width and height in dp. remember has
    // no key, so the pair is computed once when the dialog enters composition and is not
    // recomputed if screenWidthDp changes while the dialog stays shown.
    val (scaleHorizontalValue, scaleVerticalValue) = remember {
        ViewUtils.computeScaledSize(
            85f, 40f, 360f, configuration.screenWidthDp.toFloat()
        )
    }
    // usePlatformDefaultWidth = false drops the platform's default dialog width, so the Box below
    // can span the full window width behind the card.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true, usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The half-transparent black background fills the width as a scrim, and the card is
        // centred inside it with 16 dp of padding.
        Box(

            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.5f)),
        ) {
            // Dialog content
            Card(
                modifier = Modifier.padding(16.dp).align(Alignment.Center), shape = RoundedCornerShape(8.dp)
            ) {
                Column(
                    modifier = Modifier.background(Color.White).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CustomTextView(
                        text = "Error", color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold
                    )
                    CustomTextView(
                        modifier = Modifier.padding(top = 8.dp), text = msg,
                        color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Normal
                    )
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 16.dp).height(1.dp),
                        color = Color(0xFFE5E5E5)
                    )
                    // This button is the only control that reports dismissal, and it always passes
                    // false.
                    customButton(
                        modifier = Modifier
                            .size(width = scaleHorizontalValue.dp, height = scaleVerticalValue.dp)
                            .align(Alignment.CenterHorizontally),
                        text = "Ok",
                        backgroundColor = Color.White,
                        borderColor = Color.Black,
                        textColor = Color.Black,
                        onClick = {
                            onDismiss(false)
                        }
                    )
                }
            }
        }
    }
}
