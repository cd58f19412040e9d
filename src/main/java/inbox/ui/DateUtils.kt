/*
 * Turns a "yyyy-MM-dd'T'HH:mm:ss" timestamp into short display text. Dates from an earlier year
 * become numeric month/day/year. Dates from the current or a later year become an abbreviated
 * month and a two-digit day. If parsing fails, the error is logged and an empty string is
 * returned.
 */
package inbox.ui

import android.text.format.DateFormat
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun formatInboxDate(dateStr: String): String {
    var formattedTime: String? = ""
    try {
        val sdf =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // The timestamp is read in the device's default time zone.
        val dateObject: Date? = sdf.parse(dateStr)
        dateObject?.let {
            val calender1: Calendar = Calendar.getInstance()
            calender1.time = it
            val year1: Int = calender1.get(Calendar.YEAR)

            val calender2: Calendar = Calendar.getInstance()
            val year2: Int = calender2.get(Calendar.YEAR)

            // For example, with the current year 2024, "2021-03-05T10:00:00" gives "3/5/2021",
            // while "2024-03-05T10:00:00" gives "Mar 05".
            if (year2 > year1) {
                // Show the date MM/dd/yyyy
                formattedTime = String.format(
                    "%d/%d/%d",
                    calender1.get(Calendar.MONTH) + 1,
                    calender1.get(Calendar.DAY_OF_MONTH),
                    calender1.get(Calendar.YEAR)
                )
            } else {
                // Show the date MMM dd
                val dateFormat = DateFormat.format("dd", it) as String
                val monthString = DateFormat.format("MMM", it);
                formattedTime = String.format("%s %s", monthString, dateFormat)
            }
        }
    } catch (e: Exception) {
        Logger.print(
            1,
            e
        ) { "InboxUi_3.1.0_Utils getDate() : " }
    }
    return formattedTime ?: ""
}
