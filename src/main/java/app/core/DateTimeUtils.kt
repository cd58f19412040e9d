/*
 * Converts between epoch milliseconds, epoch seconds and text. The current-time getters feed
 * formatMillis, seconds are scaled by 1000 before formatting or after parsing, and ISO strings are
 * normalized before DateTimeFormatter parses them.
 */
package app.core

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun getCurrentDateTimeString(): String =
    formatMillis(getCurrentTimeMillis())

fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

fun getCurrentTimeSeconds(): Long {
    return System.currentTimeMillis() / 1000
}

fun formatMillis(millis: Long): String {
    val date = Date()
    date.time = millis
    return DateTimeFormatter.format(date)
}

fun formatSeconds(seconds: Long): String {
    return DateTimeFormatter.format(Date(seconds * 1000))
}

fun parseIsoToMillis(isoString: String): Long {
    // A missing trailing Z is appended, so the parser always gets a string ending in Z; a string
    // already ending in Z passes unchanged.
    return DateTimeFormatter.parseIso(if (isoString.endsWith("Z")) isoString else "${isoString}Z").time

}

fun formatDayMonthYearTime(millis: Long): String {
    // A new SimpleDateFormat is built on each call, so no instance is shared between threads; the
    // Calendar uses the device's default time zone.
    val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    return sdf.format(calendar.time)
}

fun minutesToMillis(minutes: Long): Long {
    // For example, 2 minutes becomes 120 seconds, which becomes 120000 ms.
    return secondsToMillis(minutes * 60)
}

fun parseIsoToSeconds(isoString: String): Long {
    // Integer division truncates, so 1999 ms gives 1 second.
    return parseIsoToMillis(isoString) / 1000
}

fun secondsToMillis(seconds: Long): Long {
    return seconds * 1000
}
