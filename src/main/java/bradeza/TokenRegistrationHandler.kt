/*
 * Fetches a push token from Huawei Mobile Services and fans it out. register first requires a
 * Huawei device and at least one SDK instance with registration enabled. On a background executor
 * it then checks service availability, reads the app id from the AGConnect config and requests a
 * token. A non-blank token goes to sendTokenToControllers, which notifies token listeners once and
 * then passes the token to each enabled instance's controller.
 */
package bradeza

import android.annotation.SuppressLint
import android.content.Context
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.moengage.pushbase.internal.notifyTokenAvailable
import core.global.GlobalResources
import core.internal.SdkRegistry
import logging.Logger
import app.analytics4.SdkInstance
import core.model.push.PlatformType

internal object TokenRegistrationHandler {

    private val TAG = "BradeZa_5.1.0_TokenRegistrationHandler"

    /**
     * Both gates run on the calling thread and return without queuing any work.
     */
    fun register(context: Context) {
        if (isHuaweiDevice().not()) {
            return
        }
        if (SdkRegistry.getSdkInstances().isPushEnabledForAnySdk().not()) {
            return
        }
        GlobalResources.getExecutor().execute {
            try {
                getEmuiVersion()
                if (isHuaweiMobileServicesAvailable(context).not()) {
                    return@execute
                }
                // Reads the "client/app_id" entry; a null or blank value is logged and ends this
                // attempt.
                val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
                if (appId.isNullOrBlank()) {
                    Logger.print(3) { "$TAG registerForPush() : HMS app-id is null" }
                    return@execute
                }
                // Runs on the executor thread; a null or blank token is dropped without a log.
                val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                if (!token.isNullOrBlank()) {
                    sendTokenToControllers(context, token)
                }
            } catch (t: Throwable) {
                Logger.print(1, t) { "$TAG registerForPush() : " }
            }
        }
    }

    /**
     * Stops at the first instance with registration enabled; an empty map gives false.
     */
    private fun Map<String, SdkInstance>.isPushEnabledForAnySdk(): Boolean {
        for (sdkInstance in values) {
            if (sdkInstance.initConfig.pushConfig.bradeZa.isRegistrationEnabled) {
                return true
            }
        }
        return false
    }


    fun sendTokenToControllers(context: Context, token: String) {
        // Listeners are notified with every token passed in, before any controller compares it
        // with a saved token.
        notifyTokenAvailable(token, PlatformType.PUSH_KIT, PlatformClient.getTokenListeners())
        for (sdkInstance in SdkRegistry.getSdkInstances().values) {
            // Only instances with registration enabled get a controller; each controller then
            // decides whether its saved token changes.
            if (sdkInstance.initConfig.pushConfig.bradeZa.isRegistrationEnabled) {
                BradeZaControllerRegistry.getController(sdkInstance).handleNewToken(context, token)
            }
        }
    }


    /**
     * Loads android.os.SystemProperties reflectively and reads "ro.build.version.emui". It returns
     * "" when there is no class loader, and also when any step throws, after logging the error.
     */
    fun getEmuiVersion(): String {
        var emuiVersion = ""
        try {
            val classLoader = Any().javaClass.classLoader
                    ?: return ""
            @SuppressLint("PrivateApi") val systemProperties = classLoader.loadClass("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java)
            emuiVersion = get.invoke(systemProperties, "ro.build.version.emui") as String
            Logger.print {
                TAG + " getEMUIVersion() : Version: " + emuiVersion
            }
        } catch (t: Throwable) {
            Logger.print(1, t) {
                "$TAG getEMUIVersion() : "
            }
        }
        return emuiVersion
    }
}
