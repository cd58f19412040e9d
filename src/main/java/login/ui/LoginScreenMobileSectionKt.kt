/*
 * Runs the mobile login flow in Compose. The steps are number entry with a consent checkbox, an
 * SMS code check, a profile form with a birthday picker, and an email code check.
 * LoginScreen_mobileSection reads loginViewModel.otpStep on each composition and shows the
 * matching subscreen. Subscreens move the flow by writing otpStep from their Edit links, or by
 * calling view-model actions such as sendOtp, verifyOtp, updateProfile and verifyEmailOtp with
 * success callbacks. Form values live in LoginViewModel state, so the fields here read and write
 * that shared state and redraw when it changes. Labels come from the first entry of
 * ProfileViewContent lists, with built-in text used when an entry or field is missing.
 */
package login.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.ValnodorActivity
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.login.LoginViewModel
import com.galsavik.valnodor.login.models.ProfileViewContent
import com.galsavik.valnodor.login.models.SubmitProfileVewContent
import com.galsavik.valnodor.ui.MainViewModel
import app.navigation.Navigator
import app.login.otp.Otp
import app.dashboard.header.clickableColoredText
import app.dashboard.header.clickableHypertext
import app.dashboard.header.customButton
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import sms.SmsVerificationHelper
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64

/**
 * Shows the SMS code step: the entered number with an Edit link, a 4-digit code field, an error
 * line, a resend link and Continue. Both the autofill path and Continue call
 * loginViewModel.verifyOtp. Each call builds a new LoginSuccessTracker from the current context,
 * mainViewModel and navigator, and passes its onLoginSuccessWithEvent as the callback.
 */
@Composable
fun GetOtpView(
    navigator: Navigator,
    loginViewModel: LoginViewModel,
    mobileContent: ProfileViewContent,
    mainViewModel: MainViewModel,
){
    // The same context feeds the SMS helper below and every LoginSuccessTracker built by the
    // verify calls.
    val context = LocalContext.current

    // Turns true when a full code is entered and false again when digits are removed, so
    // Continue is usable only with a complete code.
    var enabled = remember { mutableStateOf(false) }

    // Kept across recompositions so only one helper exists per screen. The cast needs the hosting
    // context to be a ValnodorActivity, or it throws a ClassCastException.
    val smsVerificationHelper = remember {
        // Here the helper gets ExceptionForwarder and SmsInfoLogger as its anomaly and record
        // handlers.
        SmsVerificationHelper(
            context = context,
            activity = context as ValnodorActivity,
            anomaly = ExceptionForwarder,
            record = SmsInfoLogger
        )
    }
    // isConsentRequired is set to true in SendOtpView's sendOtp success callback, so the SMS
    // listener is started only after a code has been requested.
    if (loginViewModel.isConsentRequired) {


        // A received SMS code is written to loginViewModel.smsOtp, which is passed to Otp as its
        // prefill below. Number selection is ignored here.
        smsVerificationHelper.listenForOtp(
            onNumberSelected = {

            },
            onOtpReceived = {
                loginViewModel.smsOtp.value = it
            },
        )

    }

    Column (
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.Start
    ){

        Spacer(modifier = Modifier.height(24.dp))


        // The subtitle comes from the first otpViewConent entry.
        CustomTextView(
            modifier = Modifier.padding(bottom = 10.dp),
            text = mobileContent.otpViewConent?.firstOrNull()?.subTitle.toString(),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        // Edit sets otpStep back to "mobileSendOtp" and clears the error pair.
        // LoginScreen_mobileSection then shows SendOtpView again, with the number still held in
        // mobileNumber.
        clickableColoredText(
            text = "${loginViewModel.mobileNumber.value} Edit",
            buttonText = mobileContent.otpViewConent?.firstOrNull()?.editButtonText ?: "Edit",
            onClick = {
                loginViewModel.otpStep.value = "mobileSendOtp"
                loginViewModel.errorMessage = Pair(false, "")

            },

            )

        Spacer(modifier = Modifier.height(12.dp))

        // The code is 4 digits. Completing it enables Continue; a code filled in from the SMS starts
        // verification at once through the same verifyOtp path.
        Otp(
            length = 4,
            onValueChange = { value ->

                if(value.length < 4){
                    // Removing a digit hides the error left by a failed verify, because
                    // errorMessage.first drives the AnimatedVisibility below. It also disables
                    // Continue until the code is full again.
                    loginViewModel.errorMessage = Pair(false, "")
                    enabled.value = false
                }
                 },
            onComplete = { userTypedOtp ->
                loginViewModel.otp.value = userTypedOtp
                enabled.value = true
            },
            prefill = loginViewModel.smsOtp.value,
            isError = loginViewModel.isOtpError,
            isEnabled = loginViewModel.isOtpEnabled,
            onAutoFill = {
                loginViewModel.verifyOtp(LoginSuccessTracker(context, mainViewModel, navigator)::onLoginSuccessWithEvent)
            }
        )


        // The error line is shown only while errorMessage.first is true. In this view it is
        // cleared by Edit and by shortening the code.
        AnimatedVisibility(visible = loginViewModel.errorMessage.first) {
            CustomTextView(
                modifier = Modifier.padding(top = 2.dp),
                text = loginViewModel.errorMessage.second ?: "Incorrect OTP, please try again.",
                color = Color(0xFFDD0031),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // The prompt and button text are read from emailVerificationViewContent, not
        // otpViewConent, with the same fallbacks as the email code screen. Resend calls
        // resendMobileOtp and leaves the typed code and the enabled flag as they are.
        clickableColoredText(
            text = "${mobileContent.emailVerificationViewContent?.firstOrNull()?.resendOTPLabelText ?:"Didn\u2019t receive your OTP?"} ${mobileContent.emailVerificationViewContent?.firstOrNull()?.resendOTPButtonText ?:"Resend OTP"}",
            buttonText = mobileContent.emailVerificationViewContent?.firstOrNull()?.resendOTPButtonText ?: "Resend OTP",
            onClick = {

                loginViewModel.resendMobileOtp()


            }
        )
        // Continue becomes usable only after onComplete has stored the full code in
        // loginViewModel.otp, which is the value verifyOtp is expected to check.
        customButton(
            modifier = Modifier.padding(top = 24.dp),
            text = mobileContent.mobileViewContent?.firstOrNull()?.buttontitle ?:"Continue",
            onClick = {

                loginViewModel.verifyOtp(LoginSuccessTracker(context, mainViewModel, navigator)::onLoginSuccessWithEvent)


            },
            enabled = enabled.value
        )
    }

}



/**
 * Shows the number-entry step. The consent flag comes from the caller as a MutableState, so it
 * keeps its value when the flow switches to the code step and back. navigateToAddEmail is handed
 * to the consent hyperlinks as their click handler.
 */
@Composable
fun SendOtpView(
    loginViewModel: LoginViewModel,
    checkedState: MutableState<Boolean>,
    mobileContent: ProfileViewContent,
    mainViewModel: MainViewModel,
    navigateToAddEmail: (String) -> Unit = { },
){
    val context = LocalContext.current
    // This helper is built with empty anomaly and record handlers but the same activity cast as
    // GetOtpView, so this screen also needs that activity type as its host.
    val smsVerificationHelper = remember {
        SmsVerificationHelper(
            context = context,
            activity = context as ValnodorActivity,
            anomaly = { },
            record = {  },
        )
    }



    Column {

        // The title comes from the first mobileViewContent entry.
        CustomTextView(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            text = "${mobileContent.mobileViewContent?.firstOrNull()?.title ?: "Please validate your mobile number to proceed"}",
            color = Color(0xFF000000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )

        // Editable Mobile Number
        FloatingHintTextField(
                value = loginViewModel.mobileNumber.value,
        onValueChange = { newValue ->
            val numericOnly = newValue.all { c -> c.isDigit() }

            if (newValue.length <= 10 && numericOnly) {
                // A change is kept only when every character is a digit and the length is at most
                // 10. Otherwise it is dropped and the field keeps its old value. For example,
                // "98765 43210" is rejected for the space, and an 11th digit is ignored. An empty
                // string passes because all() is true on an empty string, so the field can be
                // cleared.
                loginViewModel.mobileNumber.value = newValue
            }
        },
            label = mobileContent.mobileViewContent?.firstOrNull()?.placeHolderText?.replace("*", "") ?: "Mobile Number",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )

        Row(
            modifier = Modifier.padding(top = 24.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox writes straight into the caller's checkedState, which
            // LoginScreen_mobileSection starts at true.
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = { checkedState.value = it },
                modifier = Modifier.align(Alignment.Top),
                colors = CheckboxDefaults.colors(checkedColor = Color.Black)
            )

            // remember has no keys, so the consent text is read once while this view stays
            // composed. Later changes to mobileContent do not update it.
            val privacyText = remember {
                mobileContent.mobileViewContent?.firstOrNull()?.privacyPolicyContent?.firstOrNull()?.title
                    ?: "I agree to the Terms of Service, Privacy Policy and accept enrolment to Beauty Pass Loyalty Programme on my first purchase."
            }

            val linkTitles = mutableListOf<String>()
            // If mobileViewContent, its first privacyPolicyContent entry or that entry's
            // hyperTextContent is missing, no titles are added. Links with no title are added as
            // an empty string.
            for (hyperText in mobileContent.mobileViewContent?.firstOrNull()?.privacyPolicyContent?.firstOrNull()?.hyperTextContent ?: listOf()) {
                linkTitles.add(hyperText.title ?: "")
            }

            // The whole hyperTextContent list goes to clickableHypertext, and a tapped link calls
            // navigateToAddEmail with a route string. LoginScreen_mobileSection turns that into
            // navigator.navigateToRoute.
            clickableHypertext(
                text = privacyText,
                links = mobileContent.mobileViewContent?.firstOrNull()?.privacyPolicyContent?.firstOrNull()?.hyperTextContent ?: listOf(),
                onClick = navigateToAddEmail
            )
        }


        // Continue needs exactly 10 digits and a ticked consent box, and shows loading while
        // loginViewModel.loading is true.
        customButton(
            text = mobileContent.mobileViewContent?.firstOrNull()?.buttontitle?:"Continue",
            onClick = {
                    loginViewModel.sendOtp(loginViewModel.mobileNumber.value) {
                        // On a successful send, this callback sets both flags, which makes
                        // GetOtpView start the SMS listener. The callback itself does not change
                        // otpStep.
                        loginViewModel.isConsentRequired = true
                        loginViewModel.otpSent = true
                    }


            },
            enabled = loginViewModel.mobileNumber.value.length == 10 && checkedState.value,
            isLoading = loginViewModel.loading.value
        )

    }
}



/**
 * Picks the subscreen from loginViewModel.otpStep, under a shared welcome header.
 */
@Composable
fun LoginScreen_mobileSection(
    mobileContent: ProfileViewContent,
    loginViewModel: LoginViewModel,
    mainViewModel: MainViewModel,
    navigator: Navigator,
    homeDashboardVM: HomeDashboardVM,
) {
    // The consent box starts ticked. It is held at this level so the choice survives moving
    // between the send and receive steps while this screen stays composed.
    val checked = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The welcome header, subtitle, benefits list and dividers are hidden on the profile form
        // and email code steps. They are shown on both mobile steps and on any other otpStep
        // value.
        if(loginViewModel.otpStep.value != "loyalty_points" && loginViewModel.otpStep.value != "addProfileReceiveOtp") {
            CustomTextView(
                text = mobileContent.title ?: "WELCOME TO VALNODOR!",
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )

            CustomTextView(
                modifier = Modifier.padding(top = 24.dp),
                text = mobileContent.subTitle
                    ?: "Explore endless beauty from the world's most desired beauty brands",
                color = Color.Black,
                fontSize = 14.sp,
                maxLines = 2,
                fontWeight = FontWeight.Light
            )

            HorizontalDivider(
                modifier = Modifier.padding(top = 24.dp),
                thickness = 1.dp,
                color = Color.Black
            )

            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // A null benefits list draws no rows. A null item draws a tick with empty text.
                mobileContent.benefits?.forEach { item ->
                    OfferItem(item?.title ?: "")
                }
            }

            HorizontalDivider(thickness = 1.dp, color = Color.Black)

        }

        // visible is fixed at true, so the content is always shown and the when below chooses the
        // subscreen.
        AnimatedVisibility(visible = true) {
            // An otpStep value that matches no branch draws no subscreen, leaving only the header.
            when(loginViewModel.otpStep.value){
                "mobileSendOtp" ->{
                    // Routes from the consent links go to navigator.navigateToRoute with true and
                    // an empty trailing lambda.
                    SendOtpView(
                        loginViewModel = loginViewModel,
                        checkedState = checked,
                        mobileContent = mobileContent,
                        mainViewModel
                    ){route->
                        navigator.navigateToRoute(route,true){

                        }
                    }

                }
                "mobileReceiveOtp" -> {
                    // This is the SMS code step. It calls verifyOtp with the stored number's code.
                    GetOtpView(
                        loginViewModel = loginViewModel,
                        mobileContent = mobileContent,
                        mainViewModel = mainViewModel,
                        navigator = navigator

                    )

                }
                "addProfileReceiveOtp" -> {
                    // This is the email code step, reached after the profile form. Its Edit link
                    // returns to "loyalty_points".
                    AdditionalInfoGetOtpView(
                        loginViewModel = loginViewModel,
                        mainViewModel = mainViewModel,
                        mobileContent = mobileContent,
                        navigator = navigator,
                        homeDashboardVM = homeDashboardVM


                    )

                }
                "loyalty_points" -> {

                    // content is the first submitProfileVewContent entry, or null when that list
                    // is missing or empty. AdditionalInfoView then falls back to its built-in
                    // labels.
                    AdditionalInfoView(
                        content = mobileContent.submitProfileVewContent?.firstOrNull(),
                        loginViewModel = loginViewModel,
                        mainViewModel = mainViewModel,
                        navigator = navigator,
                        homeDashboardVM = homeDashboardVM,
                        mobileContent = mobileContent
                    )

                }

            }
        }



    }
}


/**
 * Draws one benefit row: a 16dp tick image and 14sp text, 4dp apart. The drawable id is passed to
 * CustomImageView as a string model.
 */
@Composable
fun OfferItem(text: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CustomImageView(modifier = Modifier.size(16.dp), model = R.drawable.tick.toString())
        CustomTextView(
            text = text,
            color = Color(0xFF000000),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * Wraps OutlinedTextField with a custom label row, fixed black, grey and red colours, and an
 * optional clickable trailing image. A trailingIcon equal to the empty string gives no icon slot.
 * A null trailingIcon still creates the slot and loads an empty model. disabled is inverted into
 * enabled, so a disabled field ignores typing.
 */
@Composable
fun FloatingHintTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    supportingText: (@Composable () -> Unit)? = null,
    disabled: Boolean = false,
    isRequired: Boolean = true,
    placeholder: String = "",
    trailingIcon: String? = "",
    onClick: () -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }
    // Updated from onFocusChanged on the field and read by the label to show the required marker.
    var isFocused by remember { mutableStateOf(false) }

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
            }
            .focusRequester(focusRequester),
        enabled = !disabled,
        label = {
            Row {
                // The label turns red while isError is true and is grey otherwise, on top of the
                // focused and unfocused label colours set below.
                CustomTextView(
                    text = label,
                    color = if (isError) Color(0xFFDD0031) else Color(0xFF808080),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                // Required marker is shown only while the field has focus
                if (isFocused && isRequired) {
                    CustomTextView(
                        text = "*",
                        color = Color(0xFFDD0031),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        },
        placeholder = {
            CustomTextView(
                text = placeholder,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        },
        trailingIcon = if (trailingIcon != "") {
            {
                // A tap on the icon calls onClick with no ripple. BirthdayPickerWithValidation
                // uses this to open its date dialog.
                CustomImageView(
                    modifier = Modifier
                        .size(24.dp)
                        .noRippleClickable { onClick() },
                    model = trailingIcon ?: ""
                )
            }
        } else {
            null
        },
        supportingText = supportingText,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = OutlinedTextFieldDefaults.colors(
            errorTextColor = Color(0xFFDD0031),
            focusedBorderColor = Color.Black,
            unfocusedBorderColor = Color(0xFFB3B3B3),
            errorBorderColor = Color(0xFFDD0031),
            focusedLabelColor = Color.Black,
            unfocusedLabelColor = Color(0xFF808080)
        )
    )
}



@Composable
fun AdditionalInfoView(
    content: SubmitProfileVewContent?,
    loginViewModel: LoginViewModel,
    mobileContent: ProfileViewContent,
    mainViewModel: MainViewModel,
    navigator: Navigator,
    homeDashboardVM: HomeDashboardVM,
) {

    // Gender options come from the user field whose identifier is "gender". The result is null
    // when content, that field or its option list is missing, and then no radio buttons are drawn.
    val gender = content?.userFeildContent?.find { it?.identifier == "gender"}?.genderOption
    // The flag is recomputed on every composition from the two name fields just below, so it never
    // holds a stale value.
    var isFormValid by remember { mutableStateOf(false)  }

    // This is true only while both names are non-empty.
    if (loginViewModel.firstName.value.isNotEmpty() &&
        loginViewModel.lastName.value.isNotEmpty()){

        isFormValid = true
    } else {
        isFormValid = false
    }
    // Collects the profile fields into loginViewModel state and submits them through
    // updateProfile. On success, HomeRefreshAction receives the navigator and both view models.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {

            CustomTextView(
                text = content?.title ?: "ADDITIONAL INFORMATION",
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )



                // The first-name label is taken by position from the first userFeildContent entry,
                // not by identifier.
                FloatingHintTextField(
                    value = loginViewModel.firstName.value,
                    onValueChange = { loginViewModel.firstName.value = it },
                    label = content?.userFeildContent?.firstOrNull()?.placeHolderText ?: "First Name"
                )
                // The last-name label is taken by position from the second userFeildContent entry.
                FloatingHintTextField(
                    value = loginViewModel.lastName.value,
                    onValueChange = { loginViewModel.lastName.value = it },
                    label = content?.userFeildContent?.get(1)?.placeHolderText ?: "Last Name"
                )


        // The first option is shown as selected, but genderKey is written only by a tap on an option.
        // Submit falls back to the first option's key when it is still empty.
        var selectedGender by remember { mutableStateOf(gender?.firstOrNull()) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start)
        ) {
            // Each option row is compared to selectedGender by equality, so only the matching
            // option shows as selected.
            gender?.forEach { g ->
                val selected = g == selectedGender
                Row(
                    modifier = Modifier
                        .clickable {
                            // The row and its radio button write the same two values, so tapping
                            // the option's text selects it just like tapping the circle.
                            selectedGender = g
                            loginViewModel.genderKey.value = g?.key ?: ""
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = selected,
                        onClick = {
                            selectedGender = g
                            loginViewModel.genderKey.value = g?.key ?: ""
                        },
                        colors = RadioButtonDefaults.colors(selectedColor = Color.Black)
                    )
                    CustomTextView(
                        text = g?.title ?: "",
                        color = Color(0xFF000000),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }


        // emailInvalid is set only when Continue is tapped and is cleared on any edit. The error
        // shows after a failed submit and disappears once the user types.
        var emailInvalid by remember { mutableStateOf(false) }
        val errorMessage = remember {
            "Invalid Email Address"
        }

        Column {
            FloatingHintTextField(
                value = loginViewModel.email.value,
                onValueChange = {
                    loginViewModel.email.value = it
                    emailInvalid=false
                },
                label = content?.userFeildContent?.find { it?.identifier == "email"}?.placeHolderText ?: "Email",
                isError = emailInvalid
            )
            // The error text is drawn under the field only while the last submit failed the email
            // check.
            if (emailInvalid) {
                CustomTextView(
                    text =  errorMessage,
                    color = Color(0xFFE81728),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }



        // The picker writes the chosen date into loginViewModel.dateOfBirth, so updateProfile can
        // read it from there.
        BirthdayPickerWithValidation(
            loginViewModel = loginViewModel

        )

        // The field is disabled, so it only shows the number entered on the first step. The digit
        // filter in onValueChange applies only if the field is enabled.
        FloatingHintTextField(
            value = loginViewModel.mobileNumber.value,
            onValueChange = { newValue ->
                val numericOnly = newValue.all { c -> c.isDigit() }

                if (newValue.length <= 10 && numericOnly) {
                    loginViewModel.mobileNumber.value = newValue
                }
            },
            label = content?.userFeildContent?.find { it?.identifier == "phone"}?.placeHolderText ?: "Mobile number",
            disabled = true,
        )



        customButton(
            text = mobileContent.mobileViewContent?.firstOrNull()?.buttontitle ?:"Continue",
            onClick = {
                val emailRegex = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
                emailInvalid = !emailRegex.matches(loginViewModel.email.value)

                if(!emailInvalid){
                    // If no gender was tapped, the first option's key is stored before submitting,
                    // matching the option drawn as selected. With no options, the key stays empty.
                    if(loginViewModel.genderKey.value.isEmpty())
                        loginViewModel.genderKey.value = gender?.firstOrNull()?.key ?: ""
                    loginViewModel.updateProfile(HomeRefreshAction(navigator, homeDashboardVM, loginViewModel))
                }


            },
            enabled = isFormValid,
            isLoading = loginViewModel.loading.value
        )

    }
}

/**
 * Encodes the UTF-8 bytes of input with the standard Base64 alphabet and padding, and returns the
 * result as a String. For example, "ab" is the bytes 0x61 0x62, which encode to "YWI=".
 */
fun toBase64(input: String): String {
    return String(Base64.getEncoder().encode(input.toByteArray(Charsets.UTF_8)), Charsets.UTF_8)
}

/**
 * Shows the email code step that follows the profile form: the email with an Edit link, a 4-digit
 * code field, an error line, a resend link and Continue. Continue calls verifyEmailOtp with
 * onUserLoggedIn from a LoginUserSetup built on each tap.
 */
@Composable
fun AdditionalInfoGetOtpView(
    loginViewModel: LoginViewModel,
    mainViewModel: MainViewModel,
    mobileContent: ProfileViewContent,
    navigator: Navigator,
    homeDashboardVM: HomeDashboardVM,
) {

    val context = LocalContext.current

    var enabled = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalAlignment = Alignment.Start
    ) {
        CustomTextView(
            text = mobileContent.emailVerificationViewContent?.firstOrNull()?.title?: "VERIFY EMAIL",
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )
        CustomTextView(
            modifier = Modifier.padding(bottom = 8.dp),
            text = mobileContent.emailVerificationViewContent?.firstOrNull()?.subTitle ?: "Enter the 4 digit code sent to your email address",
            color = Color.Black,
            fontWeight = FontWeight.Normal
        )

        // Edit returns to the profile form by setting otpStep to "loyalty_points". The entered
        // values stay in the view model. Unlike the SMS screen, it does not clear errorMessage.
        clickableColoredText(
            text = "${loginViewModel.email.value} Edit",
            buttonText = mobileContent.otpViewConent?.firstOrNull()?.editButtonText ?: "Edit",
            onClick = {
                loginViewModel.otpStep.value = "loyalty_points"

            },

            )

        Spacer(modifier = Modifier.height(24.dp))

        // No pre-filled value or completion callback is given here, so the email code is checked
        // only through Continue, which removing a digit disables again.
        Otp(
            length = 4,
            onValueChange = { if (it.length < 4) enabled.value = false },
            onComplete = { userTypedOtp ->
                loginViewModel.otp.value = userTypedOtp
                enabled.value = true
            },
            isError = loginViewModel.isOtpError,
            isEnabled = loginViewModel.isOtpEnabled
        )
        // This error line shows errorMessage.second as it is, with no fallback text.
        AnimatedVisibility(visible = loginViewModel.errorMessage.first) {
            CustomTextView(
                modifier = Modifier.padding(top = 2.dp),
                text = loginViewModel.errorMessage.second,
                color = Color(0xFFDD0031),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Resend calls resendEmailOtp. The typed code and the enabled flag are unchanged.
        clickableColoredText(
            text = "${mobileContent.emailVerificationViewContent?.firstOrNull()?.resendOTPLabelText ?:"Didn\u2019t receive your OTP?"} ${mobileContent.emailVerificationViewContent?.firstOrNull()?.resendOTPButtonText ?:"Resend OTP"}",
            buttonText = mobileContent.emailVerificationViewContent?.firstOrNull()?.resendOTPButtonText ?: "Resend OTP",
            onClick = {

                    loginViewModel.resendEmailOtp()



            }
        )
        Spacer(modifier = Modifier.height(18.dp))
        // Continue becomes usable only after onComplete has stored a full 4-digit code in
        // loginViewModel.otp.
        customButton(
            text = mobileContent.mobileViewContent?.firstOrNull()?.buttontitle ?:"Continue",
            onClick = {

               loginViewModel.verifyEmailOtp(LoginUserSetup(context, homeDashboardVM, loginViewModel, mainViewModel, navigator)::onUserLoggedIn)



            },
            enabled = enabled.value,
            isLoading = loginViewModel.loading.value
        )
    }
}

/**
 * Shows a read-only style date field that opens a Material date picker limited to birth dates at
 * least 18 years and a day ago. The chosen date is held in selectedDate, displayed as dd/MM/yyyy,
 * and copied into loginViewModel.dateOfBirth as yyyy-MM-dd on every composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirthdayPickerWithValidation(
    loginViewModel: LoginViewModel
) {
    // This pattern is used only for the displayed text. The stored value uses the ISO pattern
    // below.
    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    // The limit is computed from the device's local date on each composition: today minus 18
    // years, minus one more day.
    val maxSelectableDate = LocalDate.now()
        .minusYears(18)
        .minusDays(1)

    // The starting value is parsed from the stored dateOfBirth as an ISO yyyy-MM-dd date. Null,
    // empty or unparsable text gives null through runCatching. It is read once, so later outside
    // changes to dateOfBirth do not reload it.
    var selectedDate by remember {
        mutableStateOf<LocalDate?>(
            loginViewModel.dateOfBirth.value?.takeIf { it.isNotEmpty() }
                ?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        )
    }

    var showDatePicker by remember {
        mutableStateOf(false)
    }
    // Empty when no date has been chosen, which leaves the field showing only its label.
    var birthDate  = selectedDate?.format(formatter) ?: ""

    val s = selectedDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""


    // This runs during composition, so dateOfBirth always mirrors selectedDate. With no selection,
    // an empty string is written, replacing any stored text that failed to parse.
    loginViewModel.dateOfBirth.value = s

    // Only dates on or before the day before the 18th birthday can be picked
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = maxSelectableDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        selectableDates = object : SelectableDates {
            // The picker reports each day as UTC milliseconds. This converts them to a date in
            // UTC and compares inclusively, so maxSelectableDate itself can still be
            // picked.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return Instant.ofEpochMilli(utcTimeMillis)
                    .atZone(ZoneOffset.UTC)
                    .toLocalDate() <= maxSelectableDate
            }
        }
    )

    // The dialog exists only while showDatePicker is true. Dismissing, Cancel and OK all set it
    // back to false.
    if (showDatePicker) {

        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        val millis = datePickerState
                            .selectedDateMillis

                        if (millis != null) {

                            // The millis are turned into a date in UTC, the same way the picker
                            // reports them, so the chosen day is not moved by the device's time
                            // zone. If no day is selected, selectedDate keeps its old value but
                            // the dialog still closes.
                            selectedDate = Instant
                                .ofEpochMilli(millis)
                                .atZone(ZoneOffset.UTC)
                                .toLocalDate()
                        }
                        showDatePicker = false
                    }
                ) {
                    Text("OK", color = Color(0xFF002030))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showDatePicker = false }
                ) {
                    Text("Cancel")
                }
            }
        ) {
            DatePicker(state = datePickerState)
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // The displayed text comes from selectedDate through birthDate. Both the calendar icon and
        // the overlay below set showDatePicker.
        FloatingHintTextField(
            value = birthDate,
            onValueChange = {birthDate = it},
            label = "Date of Birth",
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = R.drawable.ic_calendar.toString(),
            onClick = { showDatePicker = true }
        )

        // Transparent overlay so a tap anywhere on the field opens the picker
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { showDatePicker = true }
        )
    }
}


/**
 * Gives the epoch millis at the start of this date in the device's default zone. This differs from
 * the picker code above, which uses UTC midnight. For example, in a zone at UTC+2 the result is
 * two hours earlier than that date's UTC midnight.
 */
fun LocalDate.toEpochMillis(): Long {
    return atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}
