/*
 * Holds the app id with log and push settings, which use defaults when omitted.
 */
package app.init

import config.LogConfig
import config.PushConfig

class InitConfig(
    val appId: String,
    val loggerConfig: LogConfig = LogConfig.defaultConfig(),
    val pushConfig: PushConfig = PushConfig.createDefault()
)
