package app.analytics3

import core.sdk.SdkComponentProvider
import core.internal.SdkRegistry

/**
 * Checks whether the application (identified by [appId]) is enabled by reading its
 * SDK configuration from the SDK registry.
 *
 * @param appId The unique identifier of the app/SDK instance whose status is checked.
 * @return `true` if the SDK is registered and its configuration reports as enabled,
 *         `false` otherwise.
 */
fun isAppEnabled(appId: String): Boolean {
    // An unregistered appId gives false instead of throwing.
    val sdk = SdkRegistry.getInstance(appId)
    return if (sdk != null) {
        // The config is read again on every call, so a changed enabled state shows up without
        // caching.
        val config = SdkComponentProvider.getComponent(sdk).config
        config.isEnabled()
    } else {
        false
    }
}
