// Stand-in for the Google Places SDK (not served): the client answers every search with no
// predictions and every place lookup with a failed task, as a client without a Places service would.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

class PlacesClient {
    /**
     * Tasks.forResult gives an already completed task, so listeners get the empty result at once
     * rather than after a request.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))

    /**
     * Fails with IllegalStateException, while the real client reports service errors as
     * ApiException, so a check for that type won't match.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        Tasks.forException(IllegalStateException("No place ${request.placeId}"))
}

class FindAutocompletePredictionsRequest(val query: String?, val country: String?) {
    class Builder {
        private var query: String? = null
        private var country: String? = null
        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { this.country = country }
        fun build() = FindAutocompletePredictionsRequest(query, country)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)
