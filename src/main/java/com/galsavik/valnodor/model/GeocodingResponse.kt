/*
 * A geocoding reply read by field name: results, each with address components holding a long name
 * and type tags.
 */
package com.galsavik.valnodor.model

import androidx.annotation.Keep

@Keep
data class GeocodingResponse(
    val results: List<Result> = listOf()
) {
    @Keep
    data class Result(
        val address_components: List<AddressComponent> = listOf()
    )

    @Keep
    data class AddressComponent(
        val long_name: String = "",
        val types: List<String> = listOf()
    )
}
