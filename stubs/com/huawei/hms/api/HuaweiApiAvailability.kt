// Stand-in for Huawei Mobile Services' availability check (com.huawei.hms.api.HuaweiApiAvailability),
// which the registry does not serve: this machine has no HMS Core, so it always answers 1
// (services missing).
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    fun isHuaweiMobileServicesAvailable(context: Context): Int = 1

    companion object {
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
