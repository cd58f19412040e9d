// Stand-in for MoEngage core's utilities (not served): a URL with its unsafe characters
// percent-encoded, and a campaign payload as intent extras (each value as its string).
package app.core

import android.net.Uri
import android.os.Bundle
import org.json.JSONObject

fun String.encodeUrl(): String = Uri.encode(this, ":/?#[]@!$&'()*+,;=%")

fun JSONObject.toBundle(): Bundle {
    val bundle = Bundle()
    keys().forEach { key -> bundle.putString(key, get(key).toString()) }
    return bundle
}
