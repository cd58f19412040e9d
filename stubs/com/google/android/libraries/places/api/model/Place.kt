// Stand-in for the Google Places SDK (not served): a place's name and position, and a prediction's texts.
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng

class Place(val name: String?, val latLng: LatLng?) {
    enum class Field { LAT_LNG, NAME }
}

class AutocompletePrediction(val placeId: String, private val primaryText: String, private val fullText: String) {
    fun getPrimaryText(style: CharacterStyle?): CharSequence = primaryText
    fun getFullText(style: CharacterStyle?): CharSequence = fullText
}
