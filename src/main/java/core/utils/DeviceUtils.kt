/*
 * Reads the device manufacturer from Build and opens the private "pref_moe" shared preferences for
 * a context.
 */
package core.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

object DeviceUtils {

    fun getManufacturer(): String = Build.MANUFACTURER
}

fun getPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE)
