package app.logging

import config.LogConfig

/**
 * Lets through the messages of an SDK instance up to the level of its log config.
 */
class LoggerModule(private val logConfig: LogConfig) {

    fun isLoggable(logLevel: Int): Boolean = logLevel <= logConfig.level
}
