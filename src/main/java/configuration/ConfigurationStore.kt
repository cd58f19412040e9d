package configuration

import app.deeplink.ApplicationConfig

/**
 * The application's configuration; the app calls none of it, only updates its endpoints.
 */
class ConfigurationStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    private val paths: HashMap<String, String> = hashMapOf()

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }
}
