/*
 * Forwards the URL and label to the callback with no logging.
 */
package app.homedashboard

internal class UrlLabelForwarder(private val callback: (String, String) -> Unit) : (String, String) -> Unit {
    override fun invoke(url: String, label: String) {
        callback(url, label)
    }
}
