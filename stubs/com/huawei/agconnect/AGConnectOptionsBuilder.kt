// Stand-in for Huawei AppGallery Connect's options (com.huawei.agconnect.AGConnectOptionsBuilder),
// which the registry does not serve: there is no agconnect-services.json here, so no option is set.
package com.huawei.agconnect

import android.content.Context

class AGConnectOptionsBuilder {

    fun build(context: Context): AGConnectOptions = AGConnectOptions()
}

class AGConnectOptions {

    fun getString(path: String): String? = null
}
