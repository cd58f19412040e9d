/*
 * Offers a place search field with a dropdown of suggestions. Each non-empty query asks the Places
 * API for autocomplete predictions in country IN, and a reply whose query is no longer the current
 * one is dropped. The suggestions are name and position pairs; picking one passes its position to
 * onItemSelected, puts its name in the field and closes the menu.
 */
package app.checkout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

/**
 * Place search over the map: each typed query lists the matching places by name, and picking one
 * hands its position to onItemSelected.
 */
@Composable
fun SearchAndDropdown(onItemSelected: (LatLng?) -> Unit, placeholderText: String?) {
    val context = LocalContext.current
    // Created once and kept across recompositions, like the suggestion list and the field state.
    val placesClient = remember { Places.createClient(context) }
    val places = remember { mutableStateListOf<Pair<*, *>>() }
    var query by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }

    // Restarts on each query change; an empty query sends no request and leaves the old
    // suggestions in place.
    LaunchedEffect(query) {
        if (query.isNotEmpty()) {
            val request = FindAutocompletePredictionsRequest.builder().setQuery(query).setCountry("IN").build()
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { if (request.query == query) PlacePredictionsHandler(places, placesClient) { request.query == query }.onPredictionsFetched(it) }
        }
    }

    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Each keystroke updates the query, which restarts the lookup, and reopens the menu.
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                expanded = true
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { Text(placeholderText ?: "") }
        )
        // Opens only when there are suggestions; the popup is not focusable, so typing keeps going
        // to the text field.
        DropdownMenu(
            expanded = expanded && places.isNotEmpty(),
            onDismissRequest = { expanded = false },
            properties = PopupProperties(focusable = false)
        ) {
            // Each pair is read as name first and position second; setting the field to the picked
            // name also starts a new lookup for that name.
            places.forEach { place ->
                DropdownMenuItem(
                    text = { SearchTextContent(place).renderSearchText() },
                    onClick = {
                        onItemSelected(place.second as LatLng?)
                        query = place.first as String? ?: ""
                        expanded = false
                    }
                )
            }
        }
    }
}
