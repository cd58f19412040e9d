package com.client.helper

import android.content.Context
import android.os.Build

/**
 * The app's name and version as the user agent its calls send.
 */
class AppInfoHelper(context: Context?) {
    val userAgent: String = context?.let {
        "${it.packageName}/${DeviceInfo.getVersionName(it)} (Android ${Build.VERSION.RELEASE})"
    } ?: "Android ${Build.VERSION.RELEASE}"
}
