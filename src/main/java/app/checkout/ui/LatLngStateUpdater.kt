/*
 * Non-null LatLng callback that writes the point's latitude and then its longitude into two
 * separate states, with no fallback values.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

class LatLngStateUpdater(
    private val latitudeState: MutableState<Double>,
    private val longitudeState: MutableState<Double>,
) : (LatLng) -> Unit {
    override fun invoke(p1: LatLng) = updateLatLng(p1)

    fun updateLatLng(latLng: LatLng) {
                latitudeState.value = latLng.latitude
                longitudeState.value = latLng.longitude
            }
}
