package app.network

import android.content.Context
import com.client.helper.AppInfoHelper

/**
 * The headers every engagement (Dynamic Yield) call carries: the app's user agent.
 */
object ApiHeaders {
    fun getHeaders(context: Context): MutableMap<String, String> =
        mutableMapOf("User-Agent" to AppInfoHelper(context).userAgent)
}
