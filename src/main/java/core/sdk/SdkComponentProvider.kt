package core.sdk

import app.analytics4.SdkInstance
import app.remoteconfig.RemoteConfig

internal object SdkComponentProvider {

    fun getComponent(sdkInstance: SdkInstance): SdkComponent = SdkComponent(sdkInstance)
}

internal class SdkComponent(private val sdkInstance: SdkInstance) {

    val config: RemoteConfig
        get() = sdkInstance.remoteConfig
}
