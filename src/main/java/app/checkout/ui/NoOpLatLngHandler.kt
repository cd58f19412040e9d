/*
 * A shared function object that ignores any LatLng; it is CommonMapView's default camera callback.
 */
package app.checkout.ui

import com.google.android.gms.maps.model.LatLng

internal object NoOpLatLngHandler : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) = Unit
}
