/*
 * Formats and parses UTC timestamps in a fixed ISO-8601 pattern with English digits and symbols.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO-8601 dates in UTC, e.g. 2024-05-01T10:15:30.000Z.
 */
object DateTimeFormatter {

    /**
     * Each call builds its own SimpleDateFormat, so no formatter instance is shared between
     * callers.
     */
    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun format(date: Date): String = isoFormat().format(date)

    fun parseIso(isoString: String): Date = isoFormat().parse(isoString)!!
}
