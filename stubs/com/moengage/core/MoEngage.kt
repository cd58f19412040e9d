// Stand-in for the MoEngage SDK's entry point (com.moengage.core.MoEngage), which the registry does
// not serve: the Builder the app configures and initialise(), which makes the built instance the
// running one, registered as the SDK instance of its app id in the copy's SdkRegistry. Nothing is
// sent anywhere.
package com.moengage.core

import android.app.Application
import app.analytics3.DataCenter
import app.analytics4.SdkAppParams
import app.analytics4.SdkInstance
import app.init.InitConfig
import app.remoteconfig.RemoteConfig
import com.moengage.core.config.NotificationConfig
import config.LogConfig
import core.internal.SdkRegistry

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String, val dataCenter: DataCenter) {

        var logConfig: LogConfig = LogConfig.defaultConfig()
            private set

        var notificationConfig: NotificationConfig? = null
            private set

        fun configureLogs(config: LogConfig): Builder {
            logConfig = config
            return this
        }

        fun configureNotificationMetaData(config: NotificationConfig): Builder {
            notificationConfig = config
            return this
        }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {

        @Volatile
        var instance: MoEngage? = null
            private set

        @JvmStatic
        fun initialise(moEngage: MoEngage) {
            val builder = moEngage.builder
            SdkRegistry.addInstance(
                SdkInstance(
                    SdkAppParams(builder.appId, sdkEnabled = true, isDebugBuild = false),
                    InitConfig(builder.appId, builder.logConfig),
                    RemoteConfig()
                )
            )
            instance = moEngage
        }
    }
}
