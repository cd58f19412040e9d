package app.remoteconfig

/**
 * The SDK settings sent by the server; the SDK starts enabled until they say otherwise.
 */
class RemoteConfig(private val isAppEnabled: Boolean = true) {

    fun isEnabled(): Boolean = isAppEnabled
}
