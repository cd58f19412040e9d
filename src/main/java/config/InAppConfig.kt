/*
 * Serializable in-app settings written by a custom serializer; the default passes a null activity
 * set and false.
 */
package config

import android.app.Activity
import app.serial.InAppConfigSerializer
import kotlinx.serialization.Serializable

@Serializable(with = InAppConfigSerializer::class)
class InAppConfig(
    val optOutActivities: Set<Class<out Activity>>?,
    val isShowInAppInNewActivityEnabled: Boolean
) {

    companion object {
        fun defaultConfig(): InAppConfig = InAppConfig(null, false)
    }
}
