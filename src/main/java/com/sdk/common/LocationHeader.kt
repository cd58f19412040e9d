package com.sdk.common

import com.google.gson.annotations.SerializedName

/**
 * The shopper's location, sent as JSON in the x-location-detail header of storefront calls.
 */
data class LocationHeader(
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("pincode")
    var jiofavPincode: String? = null
)
