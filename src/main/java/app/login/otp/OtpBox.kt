/*
 * Renders one 48 dp square cell of a one-time-code input as a single-line number text field that
 * shows otpValue.value and forwards every edit to onValueChange. On first composition it hands its
 * FocusRequester to the caller through onFocusSet, so a parent can move focus between cells. Focus
 * changes go to the caller and into local state that picks the border colour. A pressed Backspace
 * key is reported through onBackSpace.
 */
package app.login.otp

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun OtpBox(
    otpValue: OtpValue,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onBackSpace: () -> Unit,
    textStyle: TextStyle = TextStyle(fontSize = 25.sp, textAlign = TextAlign.Center),
    onFocusSet: (FocusRequester) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean = false,
) {

    val focusRequester = remember { FocusRequester() }
    // Keying on Unit runs this once when the cell enters composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        onFocusSet.invoke(focusRequester)
    }
    var isFocused by remember { mutableStateOf(false) }

    val borderWidth = 1.dp
    // The error colour applies only while enabled and wins over focus; for example, with isError
    // true and enabled false, a focused cell gets a black border.
    val borderColor = when {
        isError && enabled -> Color(0xFFDD0031)
        isFocused -> Color.Black
        else -> Color.LightGray
    }

    val boxModifier = Modifier
        .size(48.dp)
        .border(
            width = borderWidth,
            color = borderColor,
            shape = RoundedCornerShape(8.dp)
        ).clip(RoundedCornerShape(8.dp)).background(Color.White).focusRequester (focusRequester).onFocusChanged {
            onFocusChanged(it.isFocused)
            isFocused = it.isFocused
        }.onKeyEvent { event ->
            if (event.key == Key.Backspace && event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
                onBackSpace()
                return@onKeyEvent true
            }

            return@onKeyEvent false
        }

    // This follows the same enabled-error rule as the border colour.
    val textColor = if (isError && enabled) Color(0xFFDD0031) else Color.Black

    // The copy replaces the caller's colour and font size, so the 25 sp default never shows; the
    // white cursor matches the white background.
    BasicTextField(
        value = otpValue.value,
        onValueChange = onValueChange,
        modifier = boxModifier,
        textStyle = textStyle.copy(color = textColor, fontSize = 16.sp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        cursorBrush = SolidColor(Color.White),
        decorationBox = { innerTextField ->
            Box (
                modifier = Modifier.fillMaxWidth().background(if(isError && enabled) Color.White else if(otpValue.value.isNotEmpty()) Color.LightGray else Color.White),
                contentAlignment = Alignment.Center
            ) {
                // The enclosing box turns light gray once the cell holds a character, except in
                // the enabled error state, where it stays white.
                innerTextField()
            }
        }
    )
}
