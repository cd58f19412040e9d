/*
 * Logs each URL under check_url, then forwards it to the callback. The incoming label is always
 * replaced with "Products".
 */
package app.homedashboard

import com.galsavik.valnodor.utils.RtssLog

internal class ProductsCheckUrlForwarder(private val callback: (String, String) -> Unit) : (String, String) -> Unit {
    override fun invoke(url: String, label: String) {
        RtssLog.d("check_url", url)
        callback(url, "Products")
    }
}
