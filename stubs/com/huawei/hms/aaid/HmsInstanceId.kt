// Stand-in for Huawei's push token source (com.huawei.hms.aaid.HmsInstanceId), which the registry
// does not serve: without HMS Core no token is issued (null).
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {

    fun getToken(appId: String, scope: String): String? = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId()
    }
}
