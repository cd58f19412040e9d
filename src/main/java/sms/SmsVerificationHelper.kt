/*
 * Reads a one-time code from an incoming SMS through the SMS User Consent API. startUserConsent
 * asks Play services to watch for the next message. A composable registers a broadcast receiver
 * for the retrieved action. On SUCCESS that receiver hands the consent intent to a callback that
 * launches it for a result. An OK result yields the message text, which is parsed into a code and
 * passed on. Errors go to anomaly and progress messages go to record; listenForOtp wires consent
 * start and the receiver together.
 */
package sms

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import app.login.otp.takeDigits
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

internal class SmsVerificationHelper(
    private val context: Context,
    private val activity: Activity,
    private val anomaly: ErrorCallback,
    private val record: SmsCallback
) {

    @Composable
    fun SMSBroadcastReceiver(
        context: Context,
        action: String = SmsRetriever.SMS_RETRIEVED_ACTION,
        permission: String = SmsRetriever.SEND_PERMISSION,
        onSmsReceived: (Intent?) -> Unit = {}
    ) {
        // always call the latest callback from the registered receiver
        val currentOnSmsReceived = rememberUpdatedState(onSmsReceived)

        // register receiver
        DisposableEffect(context, action) {
            val intentFilter = IntentFilter(action)
            // The receiver holds the State rather than the lambda, so a recomposition with a new
            // callback reaches the already registered receiver without re-registering; the effect
            // restarts only when context or action change.
            val smsBroadcastReceiver = SmsBroadcastReceiver(currentOnSmsReceived)

            // This allows the BroadcastReceiver to listen for broadcasts from other Apps.
            // set permission. only receiving broadcasts that come from Google Play services.
            // set handler as null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                // The flag overload is taken only above API 33, so API 33 itself registers through
                // the else branch.
                context.registerReceiver(
                    smsBroadcastReceiver, intentFilter, permission, null, Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(
                    smsBroadcastReceiver, intentFilter, permission, null
                )
            }

            // Pairs every registration with one unregister when the effect leaves composition or
            // restarts with new keys.
            onDispose { context.unregisterReceiver(smsBroadcastReceiver) }
        }
    }

    @Composable
    fun SmsRetrieverUserConsentBroadcast(
        otpLength: Int = 4,
        parseOTPFromSMS: (String, Int) -> String,
        onConsentStart: () -> Unit = {},

        onConsentDenied: () -> Unit = {},
        onSmsReceived: (String) -> Unit
    ) {
        val context = LocalContext.current

        val launcher = rememberLauncherForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // If reading the extra throws, the error is reported and the empty string is still
                // parsed. Only a missing extra, giving null, ends the callback without calling
                // onSmsReceived.
                val message: String = try {
                    result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                } catch (e: Exception) {
                    anomaly.onError(e)
                    ""
                } ?: return@rememberLauncherForActivityResult

                record.log("Sms received: $message")
                // otpLength defaults to 4, so a call that does not override it asks the parser for
                // a 4-character code.
                val otp = parseOTPFromSMS(message, otpLength)
                record.log("Verification code parsed: $otp")
                onSmsReceived(otp)
            } else {
                // Any result other than RESULT_OK with data, including a cancelled dialog, is
                // treated as denial.
                onConsentDenied()
                record.log("Consent denied. User can type OTC manually.")
            }
        }

        // A null consent intent is dropped silently: onConsentStart is not called and nothing is
        // launched.
        val consentIntentHandler: (Intent?) -> Unit = { intent ->
            intent?.let {
                onConsentStart()
                launcher.launch(intent)
            }
        }

        // Uses the default retrieved action and send permission, so only broadcasts from a sender
        // holding that permission arrive here.
        SMSBroadcastReceiver(
            context,
            onSmsReceived = consentIntentHandler
        )
    }

    /**
     * Declared inner so it can reach the helper's anomaly and record callbacks.
     */
    private inner class SmsBroadcastReceiver(
        private val onSmsReceived: State<(Intent?) -> Unit>
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || SmsRetriever.SMS_RETRIEVED_ACTION != intent.action)
                return

            val extras = intent.extras

            val status = try {
                // A value of another type becomes null through as?, and a null status matches no
                // branch below, so the broadcast is ignored.
                extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            } catch (e: Exception) {
                anomaly.onError(e)
                null
            }

            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent = try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras?.getParcelable(
                                SmsRetriever.EXTRA_CONSENT_INTENT,
                                Intent::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        }
                    } catch (e: Exception) {
                        anomaly.onError(e)
                        null
                    }

                    // This text is only logged; the code itself comes later from the consent
                    // activity's result.
                    val sms = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    record.log("Message $sms")

                    // open the dialog
                    try {
                        // Only ActivityNotFoundException is caught here; any other exception from
                        // the callback propagates out of onReceive.
                        onSmsReceived.value(consentIntent)
                    } catch (e: ActivityNotFoundException) {
                        record.log("Activity Not found for SMS consent API")
                    }
                }

                // Timeout is only logged; status codes other than SUCCESS and TIMEOUT fall through
                // with no action.
                CommonStatusCodes.TIMEOUT -> {
                    record.log("Timeout in sms verification receiver")
                }
            }
        }
    }

    /**
     * Starts listening for an incoming one-time-code SMS through the SMS User Consent API.
     */
    fun startUserConsent(taskSuccess: LoginResultListener) {
        // get an instance of SmsRetrieverClient that you can use to communicate with SMS Retriever.
        SmsRetriever.getClient(context)
            // return a Task that you can add listeners to for completion and failure states
            .startSmsUserConsent(null) // null: accept messages from any sender
            .addOnSuccessListener {
                record.log("SMS Retriever task success")
            }
            .addOnCanceledListener {
                record.log("SMS Retriever task canceled")
            }
            .addOnFailureListener {
                record.log("SMS Retriever task failed")
            }
            .addOnCompleteListener {
                // The complete listener fires after success, failure or cancellation alike, so
                // onLoginSuccess runs in every case.
                record.log("SMS Retriever task complete")
                // Invoked once the task has finished, whether it succeeded or not.
                taskSuccess.onLoginSuccess()
            }
    }

    /**
     * Starts consent once and hands the code read from the next SMS to onOtpReceived.
     */
    @Composable
    fun listenForOtp(onNumberSelected: (String) -> Unit, onOtpReceived: (String) -> Unit) {
        // The Unit key makes the effect run once each time this composable enters composition,
        // starting consent with an empty listener.
        LaunchedEffect(Unit) { startUserConsent { } }
        // The default otpLength of 4 applies, and takeDigits is the parser that extracts the code.
        SmsRetrieverUserConsentBroadcast(parseOTPFromSMS = ::takeDigits, onSmsReceived = onOtpReceived)
    }
}
