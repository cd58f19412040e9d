// Stand-in for the Google Places SDK (not served): Places.createClient.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    fun createClient(context: Context): PlacesClient = PlacesClient()
}
