/*
 * Provides Compose and location helpers: a modifier that draws a dashed rounded border, and
 * several ways to turn coordinates or a pincode into an Address or a postal code. The local
 * lookups use the platform Geocoder and return null on IOException. getPostalCodeForLocation falls
 * back to reverseGeocodeRemote when its local lookup throws IOException. That fallback queries the
 * Maps geocoding API through Retrofit and searches the results for a postal_code component.
 */
package com.galsavik.valnodor.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.galsavik.valnodor.R
import app.context.AppContextHolder
import app.http.ApiClientRegistry
import com.galsavik.valnodor.model.GeocodingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Locale
import app.network.DyApi

/**
 * This fixed fallback position is exposed only through getDefaultLatLng.
 */
private val DEFAULT_LAT_LNG = LatLng(19.1243085, 73.0030661)

fun Modifier.dashedBorder(
    enabled: Boolean = true,
    strokeWidth: Dp = 2.dp,
    color: Color,
    cornerRadius: Dp = 8.dp,
    dashLength: Float = 10f,
    gapLength: Float = 10f
) = composed {
    // Dp values are converted with the current density, e.g. 2.dp at density 3 gives 6 px;
    // dashLength and gapLength are used directly as pixels.
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }

    // Cached drawing logic
    this.then(
        Modifier.drawWithCache {
            onDrawBehind {
                // The dash pattern alternates dashLength drawn and gapLength skipped along the
                // outline of the rounded rectangle.
                val stroke = Stroke(
                    width = if (enabled) strokeWidthPx else 0f,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(dashLength, gapLength)
                    )
                )

                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(cornerRadiusPx),
                    style = stroke
                )
            }
        }
    )
}

/**
 * Scans results in order and returns the long_name of the first component tagged postal_code, or
 * null when no component has that tag.
 */
private fun findPostalCode(results: List<GeocodingResponse.Result>): String? {
    for (result in results) {
        for (component in result.address_components) {
            if (component.types.contains("postal_code")) {
                return component.long_name
            }
        }
    }
    return null
}

fun reverseGeocode(context: Context, lat: Double, lng: Double): Address? {
    val geocoder = Geocoder(context, Locale.getDefault())
    return try {
        val addresses = geocoder.getFromLocation(lat, lng, 1)
        if (!addresses.isNullOrEmpty()) addresses[0] else null
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

suspend fun reverseGeocodeRemote(lat: Double, lng: Double): String? {
    val latlng = "$lat,$lng"
    // AppContextHolder.context must be set, otherwise the !! throws NullPointerException. This
    // happens before the try below, so the exception reaches the caller.
    val apiKey = ContextCompat.getString(AppContextHolder.context!!, R.string.map_api_key)

    val retrofit = Retrofit.Builder()
        .baseUrl(ApiClientRegistry.baseUrlFor("https://maps.googleapis.com/maps/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    val reverseGeocodingService = retrofit.create(DyApi::class.java)

    // The network call runs on the IO dispatcher. Any exception is logged and becomes an empty
    // string, while a successful response with no postal code gives null, so callers must treat
    // both values as no result.
    return withContext(Dispatchers.IO) {
        try {
            val response = reverseGeocodingService.geocode(latlng, apiKey)
            findPostalCode(response.results)
        } catch (e: Exception) {
            RtssLog.log("Error", "API call failed: ${e.message}")
            ""
        }
    }
}

/**
 * Geocode a pincode to get a suggested location.
 * @param context The context.
 * @param pincode The pincode to geocode.
 * @return A suggested Address object, or null if no result is found.
 */
fun geocodePincode(context: Context, pincode: String): Address? {
    val geocoder = Geocoder(context, Locale.getDefault())
    return try {
        // Use Geocoder to get the latitude and longitude for the pincode
        val addresses = geocoder.getFromLocationName(pincode, 1)
        if (!addresses.isNullOrEmpty()) {
            // Return the first address result
            addresses.firstOrNull()
        } else {
            null
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun getDefaultLatLng() = DEFAULT_LAT_LNG

/**
 * Returns "" when the geocoder finds no address and null when the address has no postal code. On
 * IOException it tries again with reverseGeocodeRemote.
 */
suspend fun getPostalCodeForLocation(
    latitude: Double,
    longitude: Double,
    geocoder: Geocoder
): String? {
    return try {
        val addresses = geocoder.getFromLocation(latitude, longitude, 1)
        if (addresses.isNullOrEmpty()) return ""
        val address = addresses.firstOrNull()
        // Extract postal code if available
        address?.postalCode
    } catch (e: IOException) {
        reverseGeocodeRemote(latitude, longitude)
    }
}
