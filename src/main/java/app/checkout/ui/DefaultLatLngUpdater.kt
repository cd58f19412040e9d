/*
 * Nullable LatLng callback that copies a point's latitude and longitude into the two states.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

class DefaultLatLngUpdater(
    private val latitudeState: MutableState<Double>,
    private val longitudeState: MutableState<Double>,
) : (LatLng?) -> Unit {
    override fun invoke(p1: LatLng?) = updateLatLngWithDefault(p1)

    fun updateLatLngWithDefault(lng: LatLng?) {
                // A null LatLng makes both states take the fixed coordinates written here, so both
                // states are written on every call.
                latitudeState.value = lng?.latitude ?: 19.1243085
                longitudeState.value = lng?.longitude ?: 73.0030661
            }
}
