package tracking

import app.deeplink.ApplicationConfig

/**
 * Tracking; the app calls none of it, only updates its endpoints.
 */
class TrackingStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    private val paths: HashMap<String, String> = hashMapOf()

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }
}
