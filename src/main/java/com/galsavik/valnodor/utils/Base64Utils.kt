package com.galsavik.valnodor.utils

import android.util.Base64

/**
 * Base64 form of the values SharedPreferencesUtils keeps in its store.
 */
object Base64Utils {
    fun encodeBase64(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun decodeBase64(value: String): String =
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
}
