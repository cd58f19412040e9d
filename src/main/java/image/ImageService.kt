package image

import api.client.AppConfig

/**
 * A platform service of the company; the app makes none of its calls. App is its view for one
 * application.
 */
class ImageService(val config: AppConfig, val client: ((String, Int) -> Unit)?) {

    inner class App(val applicationId: String, val config: AppConfig)
}
