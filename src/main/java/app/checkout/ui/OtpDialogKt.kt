/*
 * Shows a modal four-digit OTP dialog with a resend countdown. It reads error, loading, verifying
 * and prefill state from LoginViewModel and writes the finished code back to it. A local flag
 * rises when the input reports a complete code, falls when a digit is removed, and gates the
 * Verify button. The isVerifyClicked callback does the actual verifying, from the button or the
 * input's auto-fill hook, while ResendOtpTimer turns into a resend link at zero.
 */
package app.checkout.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.login.otp.Otp
import com.galsavik.valnodor.login.LoginViewModel
import com.galsavik.valnodor.model.headerModels.DialogViewContent
import kotlinx.coroutines.delay
import ui.components.text.CustomTextView
import app.dashboard.header.clickableColoredText
import app.dashboard.header.customButton

/**
 * With outside taps disabled, back press, the dialog's dismiss request and Cancel all route to
 * onCancelClick, so the dialog keeps no visibility state of its own.
 */
@Composable
fun OtpDialog(
    onCancelClick: () -> Unit,
    isVerifyClicked: () -> Unit,
    loginViewModel: LoginViewModel,
    onResendClick: () -> Unit,
    titleSuffix: String?,
    configDialogContent: DialogViewContent
) {

    // Despite its name, this enables the Verify button. It becomes true after onComplete stores a
    // full code, and it starts false each time the dialog enters composition.
    var showVerifyError by remember { mutableStateOf(false) }
    Dialog(
        onDismissRequest = { onCancelClick() },
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        BackHandler { onCancelClick() }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //Title

                CustomTextView(
                    text = configDialogContent.title+ titleSuffix,
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                CustomTextView(
                    text = configDialogContent.subTitle.toString(),
                    color = Color.Black,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal
                )
                // OTP input
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 20.dp)
                ) {
                    // Both values are read from the view model on each recomposition: a view-model
                    // error turns the input red, and loading locks it.
                    val isError = loginViewModel.errorMessage.first
                    val showLoader = loginViewModel.loading.value

                    // The length here must match the 4 in the onValueChange check. Deleting any
                    // digit clears the error pair and disables the button until the code is complete.
                    Otp(
                        length = 4,
                        onValueChange = {  currentOtp ->
                            if(currentOtp.length < 4) { loginViewModel.errorMessage = Pair(false,""); showVerifyError = false }
                                        },
                        onComplete = { userTypeOtp ->
                            loginViewModel.otp.value = userTypeOtp
                            showVerifyError = true
                        },
                        isError = isError,
                        isEnabled = !showLoader,
                        prefill = loginViewModel.smsOtp.value,
                        onAutoFill = {
                            isVerifyClicked()
                        }
                    )
                }
                // Shows the second element of the error pair only while its flag is true, so the
                // text hides again as soon as the pair is reset.
                AnimatedVisibility(visible = loginViewModel.errorMessage.first) {
                    CustomTextView(
                        modifier = Modifier.padding(top = 2.dp),
                        text = loginViewModel.errorMessage.second,
                        color = Color(0xFFDD0031),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                // A 30-second wait: the label counts down from "Resend OTP in 30" for about thirty
                // one-second ticks before the link appears.
                ResendOtpTimer(onResendClick, 30)

                // Cancel and Verify buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Cancel stays enabled whatever the loading or verifying state is.
                    customButton(
                        modifier = Modifier.weight(1f),
                        text = configDialogContent.cancelText.toString(),
                        enabled = true,
                        onClick = { onCancelClick() },
                        backgroundColor = Color.White,
                        textColor = Color.Black,
                        borderColor = Color.Black
                    )
                    // Verify only calls isVerifyClicked. The code itself was stored earlier in
                    // loginViewModel.otp by onComplete, and the spinner follows the view model's
                    // verifying value.
                    customButton(
                        modifier = Modifier.weight(1f),
                        text = configDialogContent.verifyText.toString(),
                        enabled = showVerifyError,
                        onClick = { isVerifyClicked() },
                        isLoading = loginViewModel.verifying
                    )
                }
            }
        }
    }
}
/**
 * The seconds count is remembered without a key, so a later change to initialSeconds only applies
 * at the next resend, when the reset reads it.
 */
@Composable
fun ResendOtpTimer(
    onResendClick: () -> Unit,
    initialSeconds: Int
) {
    var seconds by remember { mutableIntStateOf(initialSeconds) }

    // Keyed on seconds, so each decrement changes the key, and Compose cancels the loop at its
    // next delay and relaunches it, giving one tick per launch. From 30 this repeats until 0,
    // where the loop exits.
    LaunchedEffect(seconds) {
        while (seconds > 0) {
            delay(1000L)
            seconds--
        }
    }

    if (seconds > 0) {
        Text(text = "Resend OTP in $seconds")
    } else {
        // Calls onResendClick and then resets seconds; changing the effect key is what restarts
        // the countdown.
        clickableColoredText(
            text = "Didn’t receive your OTP? Resend OTP",
            buttonText = "Resend OTP",
            onClick = {
                onResendClick()
                seconds = initialSeconds // restart timer
            }
        )
    }
}
