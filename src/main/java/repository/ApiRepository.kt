package repository

/**
 * Told by the view models that the device is online before they read a response.
 */
object ApiRepository {
    fun onNetworkAvailable() {}
}
