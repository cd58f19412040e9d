/*
 * Drives an OTP sign-in and registration flow, keeping every form value and UI flag as Compose
 * state that screens read and write directly. Each request method copies the current state into a
 * request schema, launches a coroutine on the IO dispatcher in viewModelScope, calls
 * AuthRepository, and branches on the RepositoryResult status to update state, show a toast and
 * sometimes call the caller's callback. The methods depend on each other through shared fields:
 * sendOtp stores sessionId and resendToken, the mobile verify methods read sessionId and store
 * registerTokenState, and updateProfile and the email methods send registerTokenState back. A
 * successful login stores the response as JSON under "user_schema" in shared preferences, and
 * logout overwrites it with an empty string.
 */
package com.galsavik.valnodor.login

import analytics.AnalyticsTracker
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.ServiceLocator
import com.client.network.RepositoryResult
import com.google.gson.Gson
import com.galsavik.valnodor.R
import app.context.AppContextHolder
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.model.EditProfileMobileSchema
import com.galsavik.valnodor.model.EditProfileRequestSchema
import com.galsavik.valnodor.model.SendEmailOtpRequestSchema
import com.sdk.application.user.SendMobileOtpRequestSchema
import com.sdk.application.user.SendOtpRequestSchema
import com.sdk.application.user.UserSchema
import com.sdk.application.user.VerifyEmailOtpRequestSchema
import com.sdk.application.user.VerifyOtpRequestSchema
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.auth.AuthRepository
import app.user.auth.ConfigProvider
import app.toast.ToastModel

/**
 * Network calls go through the AuthRepository and ConfigProvider objects; no member reads the
 * constructor parameter.
 */
class LoginViewModel(applicationClient: ServiceLocator) : ViewModel() {

    var otpAttempts = 0
        private set
    /**
     * A plain string naming the current step: it starts at "mobileSendOtp", becomes
     * "mobileReceiveOtp" after sendOtp, "addProfileReceiveOtp" when updateProfile returns an
     * unverified email, and "loyalty_points" when verifyOtp finds no existing user.
     */
    val otpStep = mutableStateOf("mobileSendOtp")
    /**
     * Set true at the start of logout, sendOtp, updateProfile and the verify methods and cleared
     * in their result branches; a LOADING status leaves it true, which also keeps isOtpEnabled
     * false.
     */
    val loading = mutableStateOf(false)
    /**
     * Sent as the mobile number by resendMobileOtp and updateProfile; sendOtp takes its number as
     * an argument instead.
     */
    val mobileNumber = mutableStateOf("")
    val firstName = mutableStateOf("")
    val lastName = mutableStateOf("")

    private val pageSize = mutableStateOf("20")
    private val maxLength = mutableStateOf("100")
    private val referralCode = mutableStateOf("")
    val dateOfBirth = mutableStateOf("")

    /**
     * The code the user typed; verifyOtp, verifyOtpForRegistration and verifyEmailOtp all send it
     * unchanged.
     */
    val otp = mutableStateOf("")
    /**
     * No request here reads this; sendOtp, resendMobileOtp and updateProfile all send the fixed
     * country code "91".
     */
    val countryCode = mutableStateOf("")
    private val testNumber = mutableStateOf("5550100000000")
    val email = mutableStateOf("")
    /**
     * Filled by sendOtp from the send response and by updateProfile from resend_email_token, then
     * sent as the token of the next resend call.
     */
    val resendToken = mutableStateOf("")
    var registerToken = ""
    /**
     * Carries the register token between steps: verifyOtp, verifyOtpForRegistration and
     * updateProfile store it, and updateProfile, resendEmailOtp and verifyEmailOtp send it back.
     */
    val registerTokenState = mutableStateOf("")
    /**
     * The first element flags an error and the second holds the server message, blank when the
     * server sent none; only the verify methods set it.
     */
    var errorMessage by mutableStateOf(Pair(false, ""))
    /**
     * Becomes true after a successful verifyOtp or verifyEmailOtp and false after a verifyOtp
     * error or a non-matching verifyOtpForRegistration error.
     */
    var verifying by mutableStateOf<Boolean>(false)
    /**
     * Set by sendOtp on success and reset by verifyOtpForRegistration once the code is accepted.
     */
    var otpSent by mutableStateOf(false)
    var requestInFlight by mutableStateOf(false)
    /**
     * Holds the requestId from sendOtp; both mobile verify methods send it, so sendOtp must finish
     * first or the verify request carries an empty id.
     */
    var sessionId = ""
    val logoutState = mutableStateOf(false)

    private val loadingLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    var otpError by mutableStateOf(false)
    val smsOtp = mutableStateOf("")
    var isConsentRequired by mutableStateOf(false)
    val genderKey = mutableStateOf("")
    /**
     * True while the last verify error is still stored in errorMessage.
     */
    val isOtpError get() = errorMessage.first
    /**
     * Lets the OTP input act only while no request is loading.
     */
    val isOtpEnabled get() = !loading.value

    // sending resend otp - email
    fun resendEmailOtp() {
        // The try covers building the request and launching the coroutine; an exception thrown
        // inside the coroutine goes to the scope, not to this catch. The other request methods
        // share this shape.
        try {
            val emailOtpRequest = SendEmailOtpRequestSchema()
            emailOtpRequest.email =
                email.value
            // Marks the request as a resend, reusing the resend token from the earlier send and
            // the register token from verification.
            emailOtpRequest.action = "resend"
            emailOtpRequest.token =
                resendToken.value
            emailOtpRequest.registerToken =
                registerTokenState.value
                viewModelScope.launch(Dispatchers.IO) {
                    requestInFlight = true
                    val response = AuthRepository.sendEmailOtp(emailOtpRequest)
                    Log.d("check response verify", response.status.toString())
                    // Only a success gives feedback; an error is just logged, so the user sees no
                    // message, and other statuses do nothing.
                    when (response.status) {
                        RepositoryResult.Status.SUCCESS -> {
                            val value = response.data?.value
                            // Toast.makeText needs the main thread, so the code switches from IO
                            // before showing it.
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    AppContextHolder.context!!,
                                    "OTP resent successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            Log.d("otp success - resend", value.toString())
                        }

                        RepositoryResult.Status.ERROR -> {
                            Log.d("check response--2", response.message ?: "")

                        }

                        else -> {}
                    }
                }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
    // sending resend otp - mobile
    fun resendMobileOtp() {
        try {
            val otpRequest = SendMobileOtpRequestSchema()
            otpRequest.mobile =
                mobileNumber.value
            otpRequest.countryCode =
                "91"
            otpRequest.action = "resend"
            otpRequest.token =
                resendToken.value
            // Sends the app's SMS hash from config, or an empty string when the config or its hash
            // is null.
            otpRequest.androidHash =
                ConfigProvider.getConfigData()?.smsHash ?: ""
                viewModelScope.launch(Dispatchers.IO) {
                    requestInFlight = true
                    val response = AuthRepository.sendMobileOtp(otpRequest)
                    Log.d("check response verify", response.status.toString())
                    when (response.status) {
                        RepositoryResult.Status.SUCCESS -> {
                            val value = response.data?.value
                            withContext(Dispatchers.Main) {
                                ViewUtils.showToast(
                                    ToastModel(
                                        message = "OTP resent successfully",
                                        status = "apiSuccess",
                                        icon = R.drawable.ic_sortfiltercloseicon.toString(),
                                    )
                                )
                            }
                            Log.d("otp success - resend", value.toString())
                        }

                        RepositoryResult.Status.ERROR -> {
                            Log.d("check response--2", response.message ?: "")

                        }

                        else -> {}
                    }
                }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    //logout the user
    fun logout(logoutSuccess: (Boolean) -> Unit) {
            try {
                // loading goes true before the launch and is cleared in every branch except
                // LOADING.
                loading.value = true
                viewModelScope.launch(Dispatchers.IO) {
                    val response = AuthRepository.logout()
                    when (response.status) {
                        RepositoryResult.Status.LOADING -> {

                        }

                        RepositoryResult.Status.SUCCESS -> {
                            val value = response.data?.value
                            // A missing payload or missing logout flag counts as false, and that
                            // is the value the callback receives.
                            logoutState.value = value?.logout ?: false
                            withContext(Dispatchers.Main) {
                                // Overwriting user_schema with an empty string replaces the login
                                // JSON written by the verify methods and updateProfile.
                                SharedPreferencesUtils.addString("user_schema", "")
                                logoutSuccess(logoutState.value)
                                loading.value = false
                                ViewUtils.showToast(
                                    ToastModel(
                                        message = "Logout Successful",
                                        status = "apiSuccess",
                                        color = Color(0xFF007C5A),
                                        icon = R.drawable.ic_sortfiltercloseicon.toString()
                                    )
                                )
                            }
                        }

                        RepositoryResult.Status.ERROR -> {
                            Log.d("check response--error", response.message ?: "")
                            loading.value = false
                        }

                        else -> {
                            loading.value = false
                        }
                    }
                }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
    }

    //send mobile otp
    fun sendOtp(number : String  , onSuccess: () -> Unit) {
        try {
            // The number comes from the argument, not from mobileNumber, so the two can differ.
            loading.value = true
            val otpRequest = SendOtpRequestSchema()

            otpRequest.mobile =
                number
            otpRequest.countryCode =
                "91"
                viewModelScope.launch(Dispatchers.IO) {
                    val response = AuthRepository.sendOtp(otpRequest)
                    Log.d("check response", response.status.toString())
                    when (response.status) {
                        RepositoryResult.Status.SUCCESS -> {
                            // With SUCCESS but no data, the callback, step change and tokens are
                            // skipped, yet loading is still cleared and otpSent set below.
                            if (response.data != null) {
                                onSuccess()
                                val value = response.data?.value
                                otpStep.value = "mobileReceiveOtp"
                                // requestId becomes sessionId for the verify calls, and the resend
                                // token is kept for resendMobileOtp; missing values become empty
                                // strings.
                                sessionId = value?.requestId ?: ""
                                resendToken.value = value?.resendToken ?: ""
                                ViewUtils.showToast(
                                    ToastModel(
                                        message = "OTP Sent Successfully",
                                        status = "apiSuccess",
                                        color = Color(0xFF007C5A),
                                        icon = R.drawable.ic_sortfiltercloseicon.toString()
                                    )
                                )
                            }
                            loading.value = false
                            otpSent = true
                        }

                        RepositoryResult.Status.ERROR -> {
                            Log.d("check response--2", response.message ?: "")
                            // Waits 100 ms before clearing loading on error, so the spinner stays
                            // briefly after the failure.
                            delay(100)
                            loading.value = false
                        }

                        RepositoryResult.Status.LOADING -> {

                        }

                        else -> {
                            loading.value = false
                        }
                    }

                }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
    }

    //update profile
    fun updateProfile(onSuccess: () -> Unit) {
        try {
            loading.value = true
            val updateProfileRequest = EditProfileRequestSchema()
            // The profile is built entirely from the current form state, with the register token
            // from the earlier OTP verification.
            updateProfileRequest.mobile =
                EditProfileMobileSchema(
                    mobileNumber = mobileNumber.value, countryCode = "91"
                )
            updateProfileRequest.firstName =
                firstName.value
            updateProfileRequest.lastName =
                lastName.value
            updateProfileRequest.gender = genderKey.value
            updateProfileRequest.dob =
                dateOfBirth.value
            updateProfileRequest.email =
                email.value
            updateProfileRequest.registerToken =
                registerTokenState.value

            Log.d("check reuest profile update", updateProfileRequest.toString())
                viewModelScope.launch(Dispatchers.IO) {
                    requestInFlight = true
                    val response = AuthRepository.editProfile(updateProfileRequest)
                    Log.d(
                        "check response profile update",
                        response.status.toString()
                    )
                    when (response.status) {
                        RepositoryResult.Status.SUCCESS -> {

                            val value = response.data?.value
                            Log.d("profile create success", value.toString())
                            // A SUCCESS with a null value leaves loading true, since only this
                            // branch clears it.
                            if (value != null) {
                                withContext(Dispatchers.Main){
                                    // The log reports only whether resendToken arrived, but the
                                    // stored token comes from resend_email_token, which
                                    // resendEmailOtp later sends.
                                    RtssLog.logDebugTagged("resendToken", if (value.resendToken != null) "received" else "")
                                    resendToken.value = value.resend_email_token ?: ""
                                    registerTokenState.value = value.registerToken ?: ""
                                    // a profile without any email has nothing to verify
                                    val isVerify = value.user?.emails.isNullOrEmpty() ||
                                        value.user?.emails?.getOrNull(0)?.verified == true
                                    // Example: emails holding one entry with verified=false makes
                                    // isVerify false, so the flow moves to the email OTP step,
                                    // nothing is saved and onSuccess is not called; an empty list,
                                    // or a verified first entry, goes on to save and log in. Only
                                    // the first entry is checked.
                                    if(!isVerify) {
                                        loading.value = false
                                        otpStep.value = "addProfileReceiveOtp"
                                        // return@withContext leaves only this main-thread block;
                                        // nothing else follows it in the SUCCESS branch, so the
                                        // coroutine then ends.
                                        return@withContext
                                    }
                                    val gson = Gson()
                                    // The whole response value, not just its user, is serialised
                                    // with Gson and stored as user_schema.
                                    val jsonString: String = gson.toJson(value)
                                    SharedPreferencesUtils.addString("user_schema", jsonString)
                                    loading.value = false
                                    onSuccess()
                                    ViewUtils.showToast(
                                        ToastModel(
                                            message = "Logged in Successfully",
                                            status = "apiSuccess",
                                            color = Color(0xFF007C5A),
                                            icon = R.drawable.ic_sortfiltercloseicon.toString()
                                        )
                                    )
                                    AnalyticsTracker.logFirebaseEvent("login_success",
                                        mapOf(),
                                        false,
                                        "Account-Login")
                                }
                            }

                        }

                        // The server message is shown as an error toast, blank when the message is
                        // null.
                        RepositoryResult.Status.ERROR -> {
                            ViewUtils.showToast(
                                ToastModel(
                                    message = response.message ?: "",
                                    status = "apiError",
                                    color = Color(0xFFDD0031),
                                    icon = R.drawable.ic_sortfiltercloseicon.toString()
                                )
                            )
                            loading.value = false
                        }

                        RepositoryResult.Status.LOADING -> {

                        }

                        else -> {
                            loading.value = false
                        }
                    }
                }


        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
    }

    //verify otp
    fun verifyOtp(onSuccess : (String, UserSchema?) -> Unit){
        try {
            loading.value = true
            val otpRequest = VerifyOtpRequestSchema()
            // Pairs the typed code with the requestId that sendOtp stored in sessionId.
            otpRequest.setOtp(
                otp.value
            )
            otpRequest.setRequestId(
              sessionId
            )

                viewModelScope.launch(Dispatchers.IO) {
                    requestInFlight = true
                    val response = AuthRepository.verifyOtp(otpRequest)
                    Log.d("check response verify", response.status.toString())
                    when (response.status) {
                        RepositoryResult.Status.SUCCESS -> {
                            val value = response.data?.value
                            Log.d("otp success", value.toString())
                            // Stored before the branch so that a new user carries the token into
                            // updateProfile and the email steps.
                            registerTokenState.value = value?.registerToken ?: ""
                            // userExists true means an account already exists: the response is
                            // saved and onSuccess gets the first name, empty when absent, plus the
                            // user; otherwise the flow moves to the loyalty_points step.
                            if(value?.userExists == true) {
                                withContext(Dispatchers.Main){

                                    val gson = Gson()
                                    val jsonString: String = gson.toJson(value)
                                    SharedPreferencesUtils.addString("user_schema", jsonString)
                                    val uid = value.user?.firstName.orEmpty()
                                    onSuccess(uid, value.user)
                                    ViewUtils.showToast(
                                        ToastModel(
                                            message = "Logged in Successfully",
                                            status = "apiSuccess",
                                            color = Color(0xFF007C5A),
                                            icon = R.drawable.ic_sortfiltercloseicon.toString()
                                        )
                                    )
                                }

                            } else otpStep.value = "loyalty_points"
                            // These lines run in both branches, so an existing user sees both the
                            // login toast and the OTP Verified toast, and the login analytics
                            // event fires either way.
                            verifying = true
                            loading.value = false
                            ViewUtils.showToast(
                                ToastModel(
                                    message = "OTP Verified",
                                    status = "apiSuccess",
                                    color = Color(0xFF007C5A),
                                    icon = R.drawable.ic_sortfiltercloseicon.toString()
                                )
                            )
                            AnalyticsTracker.logFirebaseEvent("login",
                                mapOf(),
                                false,
                                "Account-Login")
                        }

                        RepositoryResult.Status.ERROR -> {
                            verifying = false
                            // Setting the flag makes isOtpError true, so the UI can show the
                            // server message.
                            errorMessage = Pair(true, response.message ?: "")
                            Log.d("check response--2", response.message ?: "")
                            loading.value = false
                        }

                        RepositoryResult.Status.LOADING -> {

                        }

                        else -> {
                            loading.value = false
                        }
                    }

                }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
    }

    //verify otp while registering
    fun verifyOtpForRegistration(onSuccess : () -> Unit){
        try {
            loading.value = true
            val otpRequest = VerifyOtpRequestSchema()
            otpRequest.setOtp(
                otp.value
            )
            otpRequest.setRequestId(
                sessionId
            )

                viewModelScope.launch(Dispatchers.IO) {
                    requestInFlight = true
                    val response = AuthRepository.verifyOtp(otpRequest)
                    Log.d("check response verify", response.status.toString())
                    when (response.status) {
                        RepositoryResult.Status.SUCCESS -> {
                            // Unlike verifyOtp, this keeps only the register token; it neither
                            // saves user_schema nor changes otpStep.
                            loading.value = false
                            val value = response.data?.value
                            registerTokenState.value = value?.registerToken ?: ""
                            onSuccess()
                            ViewUtils.showToast(
                                ToastModel(
                                    message = "OTP Verified",
                                    status = "apiSuccess",
                                    color = Color(0xFF007C5A),
                                    icon = R.drawable.ic_sortfiltercloseicon.toString()
                                )
                            )
                            // Clearing otpSent marks the sent code as used once it is accepted.
                            otpSent = false
                        }

                        RepositoryResult.Status.ERROR -> {
                            // an already registered number is treated as verified
                            if(response.message?.contains("This number is already registered to an account") == true){
                                // The match depends on that exact text appearing in the server
                                // message; on a match the code clears loading and otpSent and
                                // calls onSuccess on the main thread, just as a SUCCESS does.
                                withContext(Dispatchers.Main){
                                    ViewUtils.showToast(
                                        ToastModel(
                                            message = "OTP verified successfully",
                                            status = "apiSuccess",
                                            icon = R.drawable.ic_sortfiltercloseicon.toString()
                                        )
                                    )
                                    loading.value = false
                                    otpSent = false
                                    onSuccess()
                                }
                            } else {
                                // Any other error is kept in errorMessage so isOtpError turns true
                                // and the screen can show it.
                                loading.value = false
                                verifying = false
                                errorMessage = Pair(true, response.message ?: "")
                                Log.d("check response--2", response.message ?: "")
                            }
                        }
                        

                        RepositoryResult.Status.LOADING -> {
                        }

                        else -> {
                            loading.value = false
                        }
                    }

                }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
    }

    //verify email otp
    fun verifyEmailOtp(onSuccess : (String, UserSchema?) -> Unit){
        try {
            loading.value = true
            val verifyEmailRequest = VerifyEmailOtpRequestSchema()
            verifyEmailRequest.setEmail(
                email.value
            )
            // Uses action "register" and sends the register token from the mobile verify step or
            // updateProfile, so one of those must run first.
            verifyEmailRequest.setAction(
                "register"
            )
            verifyEmailRequest.setOtp(
                otp.value
            )
            verifyEmailRequest.setRegisterToken(
                registerTokenState.value
            )

                viewModelScope.launch(Dispatchers.IO) {
                    val response = AuthRepository.verifyEmailOtp(verifyEmailRequest)
                    when (response.status) {
                        RepositoryResult.Status.SUCCESS -> {
                            val value = response.data?.value
                            Log.d("verify otp in email success", response.message ?: "")
                            // Same saving as verifyOtp, but a new user gets no step change here;
                            // only verifying, loading and the toast below are updated.
                            if(value?.userExists == true) {
                                withContext(Dispatchers.Main){
                                    val gson = Gson()
                                    val jsonString: String = gson.toJson(value)
                                    SharedPreferencesUtils.addString("user_schema", jsonString)
                                    val uid = value.user?.firstName.orEmpty()
                                    onSuccess(
                                        uid,
                                        value.user
                                    )
                                    ViewUtils.showToast(
                                        ToastModel(
                                            message = "Logged in Successfully",
                                            status = "apiSuccess",
                                            color = Color(0xFF007C5A),
                                            icon = R.drawable.ic_sortfiltercloseicon.toString()
                                        )
                                    )
                                }

                            }
                            verifying = true
                            loading.value = false
                            ViewUtils.showToast(
                                ToastModel(
                                    message = "OTP Verified",
                                    status = "apiSuccess",
                                    color = Color(0xFF007C5A),
                                    icon = R.drawable.ic_sortfiltercloseicon.toString()
                                )
                            )
                            // Records sign_up rather than login, whether or not the user already
                            // existed.
                            AnalyticsTracker.logFirebaseEvent("sign_up",
                                mapOf(),
                                false,
                                "Account-Login")
                        }

                        RepositoryResult.Status.ERROR -> {
                            // Unlike verifyOtp, an error here leaves verifying unchanged and only
                            // sets the message flag and clears loading.
                            errorMessage =
                                Pair(true, response.message ?: "")
                            RtssLog.logDebugTagged("check response--error", response.message ?: "")
                            loading.value = false
                        }

                        RepositoryResult.Status.LOADING -> {

                        }

                        else -> {
                            loading.value = false
                        }
                    }

                }

        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
    }
}
