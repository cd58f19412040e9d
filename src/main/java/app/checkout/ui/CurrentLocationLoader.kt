/*
 * No-argument callback that copies the latitude and longitude from getDefaultLatLng() into the two
 * states.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.utils.getDefaultLatLng

class CurrentLocationLoader(
    private val latitudeState: MutableState<Double>,
    private val longitudeState: MutableState<Double>,
) : () -> Unit {
    override fun invoke() {
                // getDefaultLatLng is called separately for each coordinate, once per state.
                latitudeState.value = getDefaultLatLng().latitude
                longitudeState.value = getDefaultLatLng().longitude
            }
}
