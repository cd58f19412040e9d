/*
 * Converts a date string from one pattern to another with English month names. It returns an empty
 * string for null input and the input unchanged when parsing fails.
 */
package com.galsavik.valnodor.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDate(
    time: String?, pattern: String = "yyyy-MM-dd'T'HH:mm:ssXXX",
    outPutPattern: String = "dd MMMM yyyy"
): String {
    if (time == null) return ""
    var finalDate: String = time
    try {
        // XXX in the default input pattern accepts offsets such as +05:30 or Z.
        val sdf = SimpleDateFormat(pattern,  Locale.ENGLISH)
        val formatter = SimpleDateFormat(outPutPattern,  Locale.ENGLISH)
        val date: Date = sdf.parse(time)
        finalDate = formatter.format(date)
    } catch (mException: Exception) {
        RtssLog.logDebug("mException ${mException.message}")
    }
    return finalDate
}
