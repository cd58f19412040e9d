/*
 * Stores the given SdkInstance and exposes a private flag, initialised to false, through
 * isEnabled.
 */
package app.user

import app.analytics4.SdkInstance

class UserDeletionHandler(sdkInstance: SdkInstance) {
    private val tag = "Core_UserDeletionHandler"

    private val sdkInstance: SdkInstance

    private var enabled = false

    init{
        this.sdkInstance = sdkInstance
    }

    fun isEnabled(): Boolean{
        return enabled
    }

}
