package com.galsavik.valnodor.utils

import android.content.Context
import com.client.helper.DeviceInfo

/** Whether the device has a connected network, as the view models check before a request. */
object NetworkUtils {
    fun isNetworkConnected(context: Context): Boolean = DeviceInfo.isNetworkConnected(context)

    fun isNetworkAvailable(context: Context): Boolean = DeviceInfo.isNetworkConnected(context)
}
