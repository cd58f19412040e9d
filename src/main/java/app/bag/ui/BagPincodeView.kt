/*
 * Renders the bag screen's pincode row and the bottom sheet for entering or changing a pincode,
 * taking every label from the first CartViewContent entry and falling back to empty text when the
 * list is null or empty. BagPincodeView only shows the current pincode and passes the button tap
 * out through onChangePincodeClick. ChangePincodeBottomsheet keeps its own edited copy of the
 * stored pincode. It shares errorMsg with its caller, so the caller can set an error and typing
 * clears it, and it passes the typed value to callPincodeApi before calling onCtaClick.
 */
package app.bag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import app.dashboard.header.customButton
import ui.components.text.CustomTextView

/**
 * The leading label and the button title both depend on whether pincode is empty. A blank pincode
 * shows the address prompt and the enter-pincode title, while a set one shows the title, the bold
 * pincode and the change-pincode title.
 */
@Composable
fun BagPincodeView(
    pincode: String,
    onChangePincodeClick: () -> Unit,
    content: List<CartViewContent>?
) {
    val isEmpty = pincode.isEmpty()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this inner row all the width the button leaves over, so the button keeps
        // its place at the end of the outer row.
        Row(modifier = Modifier.weight(1f)) {
            CustomTextView(
                text = if (isEmpty)
                    content?.firstOrNull()?.addressTitle ?: ""
                else content?.firstOrNull()?.title ?: "",
                color = Color.DarkGray,
                fontSize = 14.sp, textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )
            // The pincode itself appears beside the title only when one is set.
            if (!isEmpty)
                CustomTextView(
                    text = pincode, color = Color.Black,
                    fontSize = 14.sp, textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
        }
        customButton(
            modifier = Modifier.padding(start = 12.dp),
            text = if (isEmpty)
                content?.firstOrNull()?.addressButton?.firstOrNull()?.enterPincodeBtnTitle ?: ""
            else content?.firstOrNull()?.addressButton?.firstOrNull()?.changePincodeBtnTitle
                ?: "",
            enabled = true,
            onClick = onChangePincodeClick,
            backgroundColor = Color.White,
            textColor = Color.Black,
            borderColor = Color.Black,
            isLoading = false
        )
    }
}

@Composable
fun ChangePincodeBottomsheet(
    isVisible: Boolean,
    callPincodeApi: (String) -> Unit,
    onCtaClick: (() -> Unit),
    errorMsg: MutableState<String>,
    content: List<CartViewContent>?
) {
    // This is read once from preferences under the "Pincode" key, with an empty default. Because
    // it is remembered, a later save does not change it while this sheet stays in composition.
    val savedPincode = remember {
        mutableStateOf(SharedPreferencesUtils.getString("Pincode", ""))
    }
    // It starts from the stored pincode so the field opens prefilled, then changes independently
    // as the user types.
    val inputPincode = remember {
        mutableStateOf(savedPincode.value)
    }
    val focusRequester = remember { FocusRequester() }
    val focused = remember {
        mutableStateOf(false)
    }
    val ctaClicked = remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()
    // This is based on the stored value, not the typed one. The button uses the check title when
    // no pincode is saved and the update title otherwise, whatever is in the field.
    val isEmpty = savedPincode.value.isEmpty()
    
    // Keyed on isVisible, this requests focus each time the sheet becomes visible. Effects run
    // after composition, by which point focusRequester is attached to the field below.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            focusRequester.requestFocus()
        }
    }
    
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CustomTextView(
            text = content?.firstOrNull()?.deliveyPincodeTitle ?: "",
            color = Color.Black,
            fontSize = 16.sp, textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )
        // Any edit clears the shared error first, even one that is then rejected. A change longer
        // than six characters is dropped whole, so pasting "1234567" into an empty field leaves it
        // empty rather than keeping "123456".
        BasicTextField(value = inputPincode.value, onValueChange = {
            errorMsg.value = ""
            // Pincodes are at most 6 characters long
            if (it.length <= 6)
                inputPincode.value = it
        }, modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                focused.value = it.isFocused
            },
            enabled = true,
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder is drawn only while the field is empty, inside the same box
                    // as the inner text field, so both share the border and padding.
                    if (inputPincode.value.isEmpty()) {
                        CustomTextView(
                            modifier = Modifier.fillMaxWidth(),
                            text = content?.firstOrNull()?.deliveryPincodePlaceholerder ?: "",
                            color = Color(0xFFB3B3B3),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    innerTextField()
                }
            })
        // The error line shows only while the caller has set a non-empty errorMsg, and it goes
        // away on the next edit of the field.
        if (errorMsg.value.isNotEmpty()) {
            CustomTextView(
                text = errorMsg.value,
                color = Color(0xFFDD0031),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal
            )
        }
        // The click passes the field text as typed to callPincodeApi and then calls onCtaClick, so
        // the caller's request starts before its own click handling runs.
        customButton(
            modifier = Modifier,
            text = if (isEmpty)
                content?.firstOrNull()?.checkPincodeButtonTitle ?: ""
            else content?.firstOrNull()?.updatePincodeButtonTitle ?: "",
            enabled = true,
            onClick = {
                callPincodeApi(inputPincode.value)
                onCtaClick()
            },
            backgroundColor = Color.Black,
            textColor = Color.White,
        )
    }
}
