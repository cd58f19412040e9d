package app.encoding

import android.net.Uri
import android.os.Build
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64

/*
 * Encoding/decoding helpers that adapt to API level at runtime.
 */

// Cache API capability flags once.
private val useUrlSafeBase64: Boolean = Build.VERSION.SDK_INT >= 26
/**
 * Always false, so encodeUrlComponent always uses Uri.encode. URLEncoder would write a space as
 * '+' where Uri.encode writes "%20".
 */
private val useLegacyEncoder: Boolean = false

/**
 * Encodes a string for safe use in a URL.
 * Chooses between Uri.encode (preferred) or legacy URLEncoder.
 */
fun encodeUrlComponent(arg: String): String {
    return if (useLegacyEncoder) {
        URLEncoder.encode(arg, StandardCharsets.UTF_8.toString())
    } else {
        Uri.encode(arg)
    }
}

/**
 * Decodes a Base64-encoded string.
 * Uses getUrlDecoder() on API 26+, otherwise android.util.Base64.
 * Input string is expected to be in UTF-8 encoded Base64 form.
 */
fun String.decodeBase64(): ByteArray {
    // Both decoders accept only the URL-safe alphabet ('-' and '_'), so standard Base64 input with
    // '+' or '/' fails with an exception.
    val bytes = toByteArray(StandardCharsets.UTF_8)
    return if (useUrlSafeBase64) {
        Base64.getUrlDecoder().decode(bytes)
    } else {
        android.util.Base64.decode(bytes, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
    }
}

/**
 * Encodes a byte array into a URL-safe Base64 string.
 * Uses Base64.getUrlEncoder() on API 26+, otherwise android.util.Base64.
 */
fun ByteArray.encodeBase64(): String {
    // Both branches give the same output: URL-safe alphabet, '=' padding kept and no line breaks.
    return if (useUrlSafeBase64) {
        Base64.getUrlEncoder().encodeToString(this)
    } else {
        android.util.Base64.encodeToString(this, android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
    }
}
