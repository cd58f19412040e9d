/*
 * Serializable tracking opt-out settings encoded by a custom serializer. The default turns carrier
 * tracking off and device-attribute tracking on, opts out no activities (null) and takes the
 * screen-name defaults.
 */
package config

import android.app.Activity
import app.serial.TrackingOptOutConfigSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TrackingOptOutConfigSerializer::class)
internal class TrackingOptOutConfig(
    val isCarrierTrackingEnabled: Boolean,
    val isDeviceAttributeTrackingEnabled: Boolean,
    val optOutActivities: Set<Class<out Activity>>?,
    val screenNameTrackingConfig: ScreenNameTrackingConfig
) {

    companion object {
        fun default(): TrackingOptOutConfig =
            TrackingOptOutConfig(false, true, null, ScreenNameTrackingConfig.createDefault())
    }
}
