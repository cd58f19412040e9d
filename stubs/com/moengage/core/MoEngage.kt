// Stand-in for the MoEngage SDK's entry point (com.moengage.core.MoEngage), which the registry does
// not serve: the Builder the app configures and initialise(), which makes the built instance the
// running one. Nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import app.analytics3.DataCenter
import com.moengage.core.config.NotificationConfig
import config.LogConfig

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
            instance = moEngage
        }
    }
}
