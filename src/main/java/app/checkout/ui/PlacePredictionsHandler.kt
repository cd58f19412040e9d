/*
 * Turns one autocomplete response into (place name, LatLng) pairs in a shared list, issuing one
 * place-details request per prediction. The list is emptied synchronously, then filled as the
 * asynchronous fetches succeed, so readers may see it partly filled.
 */
package app.checkout.ui

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

internal class PlacePredictionsHandler(
    private val places: MutableList<Pair<*, *>>,
    private val client: PlacesClient,
    private val isCurrent: () -> Boolean,
) {

    fun onPredictionsFetched(response: FindAutocompletePredictionsResponse) {
        // Clearing before any request starts drops the previous query's results even if none of
        // the new fetches succeed.
        places.clear()
        response.autocompletePredictions.forEach { prediction ->
            val detailsRequest = FetchPlaceRequest.builder(
                prediction.placeId,
                listOf(Place.Field.LAT_LNG, Place.Field.NAME)
            ).build()

            // Three predictions mean three separate requests, each asking only for coordinates and
            // name.
            val placeTask = client.fetchPlace(detailsRequest)
            // Entries are added in completion order, not prediction order. A failed fetch, or one
            // that completes after the query has changed, adds nothing.
            placeTask.addOnSuccessListener { placeDetailsResponse ->
                if (isCurrent()) places.add(Pair(placeDetailsResponse.place.name, placeDetailsResponse.place.latLng))
            }
        }
    }
}
