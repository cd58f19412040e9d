package common

import app.deeplink.ApplicationConfig

/**
 * Common storefront settings; the app calls none of them, only updates its endpoints.
 */
class CommonStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    private val paths: HashMap<String, String> = hashMapOf()

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }
}
