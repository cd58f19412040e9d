/*
 * Shows a pincode field and a check button on a product page, and below them either a
 * delivery-date message or an error. The pincode saved in SharedPreferencesUtils is read once. If
 * it is not empty, a pincode check runs automatically when the view first appears. The button
 * sends the typed pincode to cartVM.callPincodeApi, and the result comes back through callbacks
 * that update local state. Four state values drive what is drawn: pincodeText, isClicked,
 * isSelected and errorMsg. The delivery message comes from the dates in priceData, not from the
 * API result, which is only passed to onSuccessResponse.
 */
package pdp.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import com.sdk.application.catalog.ProductSizePriceResponseV3
import com.sdk.application.logistic.GetLocality
import app.dashboard.header.customButton
import ui.components.text.CustomTextView

@Composable
internal fun PincodeView(
    priceData: ProductSizePriceResponseV3,
    scrollState: LazyListState,
    pdpViewContent: PdpViewContent,
    viewModel: PdpVM,
    cartVM: CartVM,
    onSuccessResponse: (GetLocality) -> Unit
) {
    // Formatted dates from the delivery promise of the price data
    val standardDeliveryText =
        priceData.deliveryPromise?.min?.let { viewModel.formatShortDate(it) } ?: ""
    // Formatted max date of the promise. It is an empty string when the promise or the max date is
    // absent.
    val sameDayDeliveryText =
        priceData.deliveryPromise?.max?.let { viewModel.formatShortDate(it) } ?: ""

    // Fill the "%@" placeholders of the delivery texts with the formatted dates
    val pdpDeliveryText = pdpViewContent.deliveryText
    val pdpDeliverySameDayText = pdpViewContent.sameDateDeliveryText
    // The first "%@" takes the min date, and every remaining "%@" takes the max date. For example,
    // "between %@ and %@" becomes "between A and B". A template with only one placeholder never
    // shows the max date.
    val updatedPDPDeliveryText = pdpDeliveryText?.replaceFirst("%@", standardDeliveryText)
        ?.replace("%@", sameDayDeliveryText)
    // Every "%@" in the same-day template takes the min date.
    val updatedSameDayText = pdpDeliverySameDayText?.replace("%@", standardDeliveryText)

    // The saved pincode is read once and kept across recompositions. Because it is never
    // reassigned here, the button label depends only on whether a pincode was saved when the view
    // was first composed.
    val pincode by remember {
        mutableStateOf(SharedPreferencesUtils.getPinCode())
    }
    // Editable field value, seeded with the saved pincode.
    var pincodeText by remember {
        mutableStateOf(pincode)
    }
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }
    var errorMsg by remember { mutableStateOf("") }
    var isSelected by remember {
        mutableStateOf(false)
    }
    // True while a button-started request is waiting for its callback; it disables the button.
    var isClicked by remember {
        mutableStateOf(false)
    }
    // derivedStateOf triggers recomposition only when scrolling starts or stops, not on every
    // scroll frame.
    val isScrolled = remember { derivedStateOf { scrollState.isScrollInProgress } }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs on each recomposition, so the keyboard is hidden whenever the list is being scrolled.
    if (isScrolled.value) {
        keyboardController?.hide()
    }
    // The Unit key makes this run once per entry into composition. It passes only a success
    // callback and leaves isClicked unchanged, so the button stays enabled during this call.
    LaunchedEffect(Unit) {
        if (pincode.isNotEmpty()) {
            cartVM.callPincodeApi(pincode, onSuccessResponse)
            isSelected = true
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1f)
                    .border(
                        1.dp,
                        Color.Unspecified,
                        shape = RoundedCornerShape(8.dp)
                    ), contentAlignment = Alignment.Center
            ) {
                // onValueChange drops the whole edit if the result would be longer than 6
                // characters or contain a non-digit. The field then keeps its previous value, so
                // pasting "56001a" changes nothing.
                BasicTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { isFocused = it.isFocused },
                    value = pincodeText,
                    onValueChange = {
                        if (it.length > 6 || it.any { char -> !char.isDigit() }) return@BasicTextField
                        pincodeText = it
                    },
                    enabled = true,
                    singleLine = true,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    decorationBox = {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The hint shows only while the field is empty, and it sits in the
                            // same Box as the input.
                            if (pincodeText.isEmpty()) {
                                CustomTextView(
                                    text = "Enter Pincode",
                                    color = Color(0xFFB3B3B3),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                            // Draws the actual editable text; leaving this call out would hide the
                            // typed input.
                            it()
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Shows "CHECK DELIVERY" if no pincode was saved at first composition, otherwise
            // "CHANGE".
            customButton(
                modifier = Modifier,
                text = if (pincode.isEmpty()) "CHECK DELIVERY" else "CHANGE",
                onClick = {
                    if (pincodeText.isNotEmpty()) {
                        // Clears any earlier error first, so an old message is not shown alongside
                        // a new check.
                        errorMsg = ""
                        isClicked = true
                        // Both the success and the error callbacks reset isClicked, which
                        // re-enables the button. A null error message is stored as an empty
                        // string.
                        cartVM.callPincodeApi(
                            pincodeText,
                            { locality: GetLocality ->
                                isClicked = false
                                onSuccessResponse(locality)
                            },
                            object : (Any?) -> Unit {
                                override fun invoke(msg: Any?) {
                                    isClicked = false
                                    errorMsg = msg?.toString() ?: ""
                                }
                            }
                        )
                        // Set as soon as the request starts, not when it succeeds. Since errorMsg
                        // was just cleared, the delivery text shows while the request runs.
                        isSelected = true
                    } else {
                        // An empty field shows this message and makes no API call.
                        errorMsg = "Enter pincode to check delivery"
                    }
                },
                enabled = !isClicked
            )
        }

        // Only after a check has started and no error is set. Different min and max dates, such as
        // A and B, use the range text; equal dates, including both empty, use the same-day text.
        if (isSelected && errorMsg.isEmpty()) {
            // Different dates show the delivery range text, equal dates the same-day text
            val deliveryText =
                if (standardDeliveryText != sameDayDeliveryText) updatedPDPDeliveryText else updatedSameDayText

            // Render the selected text (if not null)
            deliveryText?.let {
                CustomTextView(
                    modifier = Modifier.padding(top = 10.dp),
                    text = it,
                    color = Color(0xFFDD00A0),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        // The error line depends only on errorMsg, so it also shows before any check has started,
        // for example after pressing the button with an empty field.
        if (errorMsg.isNotEmpty()) {
            CustomTextView(
                modifier = Modifier.padding(top = 10.dp),
                text = errorMsg,
                color = Color(0xFFDD0000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        }
        // The divider closes the section and is always drawn, whatever message is shown.
        HorizontalDivider(
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
