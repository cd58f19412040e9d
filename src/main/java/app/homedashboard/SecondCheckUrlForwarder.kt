/*
 * Logs each URL under the check_url tag, then forwards the URL and label unchanged to the
 * callback.
 */
package app.homedashboard

import com.galsavik.valnodor.utils.RtssLog

internal class SecondCheckUrlForwarder(private val callback: (String, String) -> Unit) : (String, String) -> Unit {
    override fun invoke(url: String, label: String) {
        RtssLog.d("check_url", url)
        callback(url, label)
    }
}
