package debugconfig

/**
 * The SDK debugger's settings: the log level it collects, whether it is on, and until when
 * (epoch milliseconds).
 */
data class ConfigSnapshot(
    val logLevel: Int,
    val isEnabled: Boolean,
    val expiryTime: Long
) {
    companion object {
        fun defaultConfig(): ConfigSnapshot = ConfigSnapshot(-1, false, -1L)
    }
}
