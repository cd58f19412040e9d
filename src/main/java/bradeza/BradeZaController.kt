/*
 * Processes a new push token for one SDK instance on that instance's background runnable queue,
 * and stores and announces it only when it differs from the saved token. handleNewToken gets this
 * instance's token registrar from BradeZaControllerRegistry. It stops early when push, remote
 * config or registration is off, when the token is blank, or when the manufacturer is not
 * "HUAWEI". Otherwise it compares the token with the saved one under a per-controller lock. On a
 * change it writes the token, tags its type and sends a token update.
 */
package bradeza

import android.content.Context
import core.internal.PushTokenHelper
import app.analytics4.SdkInstance
import app.analytics4.TokenType
import core.utils.DeviceUtils

/**
 * One controller exists per SDK instance id, handed out by
 * BradeZaControllerRegistry.getController.
 */
internal class BradeZaController(private val sdkInstance: SdkInstance) {

    private val tag = "BradeZa_5.1.0_BradeZaController"
    /**
     * Guards the read of the saved token and the write of a new one, so on this controller they
     * run as one step with respect to other calls.
     */
    private val lock = Any()

    fun handleNewToken(context: Context, token: String) {

        sdkInstance.repository.submitRunnable {
            try {
                val registrar = BradeZaControllerRegistry.getTokenRegistrar(context, sdkInstance)

                // Each condition ends the runnable without logging, so a blank token or a disabled
                // flag leaves the saved token untouched.
                if (!registrar.isPushEnabled() || !sdkInstance.remoteConfig.isEnabled() || !registrar.isRegistrationAllowed() || token.isBlank()) {
                    return@submitRunnable
                }
                // This check runs only after the enablement checks pass; a non-matching
                // manufacturer is logged and the token dropped.
                if ("HUAWEI" != DeviceUtils.getManufacturer()) {
                    sdkInstance.sdkRepository.log(2) {
                        "$tag processPushToken() : Not a Huawei device, rejecting."
                    }
                    return@submitRunnable
                }
                synchronized(lock) {
                    if (token.isBlank()) {
                        return@synchronized
                    } else {
                        sdkInstance.sdkRepository.log { "$tag processPushToken() : Token: $token" }
                        val registeredToken = registrar.getToken()
                        // Example: saved "abc" and incoming "abc" give false, so nothing is
                        // written or sent; a saved null with incoming "abc" gives true.
                        val tokenUpdateRequired = token != registeredToken
                        sdkInstance.sdkRepository.log {
                            "$tag processPushToken() : Token Update Required: $tokenUpdateRequired \n Current Token: $token \n Saved Token: $registeredToken"
                        }
                        if (tokenUpdateRequired) {
                            // Token and type are written before sendTokenUpdate is called.
                            registrar.updateToken(token)
                            registrar.setTokenType("HMS_PUSH")
                            PushTokenHelper.sendTokenUpdate(context, sdkInstance, TokenType.OEM_TOKEN)
                        }
                    }
                }
            } catch (t: Throwable) {
                sdkInstance.sdkRepository.log(1, t) {
                    "$tag processPushToken() :"
                }
            }
        }
    }
}
