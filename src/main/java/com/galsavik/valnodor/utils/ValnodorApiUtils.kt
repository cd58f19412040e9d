/*
 * Supplies values for API requests: a Bearer header holding the Base64 of the client id and secret
 * joined by a colon, the stored cookies joined with "; " (an empty string when there are none),
 * and a compact UTC timestamp.
 */
package com.galsavik.valnodor.utils

import android.util.Base64
import app.context.AppContextHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ValnodorApiUtils{
    fun getAuthHeader(): String {
        val VALNODOR_X_AUTH = "Bearer ${Base64.encodeToString("<API_CLIENT_ID>:<API_CLIENT_SECRET>".toByteArray(),
            Base64.NO_WRAP)}"
        return VALNODOR_X_AUTH
    }

    fun getCookieHeader() = AppContextHolder.getCookies()?.joinToString("; ") ?: ""

    fun getUtcTimestamp(): String {
        val tz = TimeZone.getTimeZone("UTC")
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
            timeZone = tz
        }
        val argos = formatter.format(Date())
        // Removing the dashes and colons gives the form yyyyMMddTHHmmssZ.
        return argos.replace("-", "").replace(":", "").replace("'", "")
    }
}
