/*
 * Static helpers that read, from an Android Context, the app's version name, the OS release string
 * and whether an active network is connected; callers use the companion without an instance.
 */
package com.client.helper

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build

abstract class DeviceInfo {

    companion object {

        private var statusOne: Int = 1
        private var statusTwo: Int = 2


        fun getVersionName(mContext: Context): String {
            var versionName = ""
            try {
                versionName = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) { }
            return versionName
        }

        fun getOsVersion(): String {
            return Build.VERSION.RELEASE
        }

        fun isNetworkConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            // Returns false when the service is not a ConnectivityManager or no network is active.
            if(cm is ConnectivityManager) {
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                if(activeNetwork != null) {
                    return activeNetwork.isConnected
                }

            }
            return false
        }
    }
}
