/*
 * Callback that stores a received LatLng, writing latitude into latitudeState and then longitude
 * into longitudeState; it behaves exactly like LatLngStateUpdater.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

class LatLngUpdater(
    private val latitudeState: MutableState<Double>,
    private val longitudeState: MutableState<Double>,
) : (LatLng) -> Unit {
    override fun invoke(p1: LatLng) = updateLatLng(p1)

    fun updateLatLng(updatedLatLon: LatLng) {
                latitudeState.value = updatedLatLon.latitude
                longitudeState.value = updatedLatLon.longitude
            }
}
