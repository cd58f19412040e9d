package lead

import app.deeplink.ApplicationConfig

/**
 * Support tickets; the app calls none of them, only updates its endpoints.
 */
class LeadStore(
    private val config: ApplicationConfig,
    private val unauthorizedAction: ((String, Int) -> Unit)?
) {

    private val paths: HashMap<String, String> = hashMapOf()

    fun updateData(updatedUrlMap: HashMap<String, String>) {
        paths.putAll(updatedUrlMap)
    }
}
