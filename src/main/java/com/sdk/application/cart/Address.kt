package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A delivery address.
 */
@Parcelize
data class Address(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("area")
    var area: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("country_iso_code")
    var isoCode: String? = null,
    @SerializedName("country_phone_code")
    var phoneCode: String? = null,
    @SerializedName("area_code")
    var areaCode: String? = null,
    @SerializedName("area_code_slug")
    var areaCodeSlug: String? = null,
    @SerializedName("address_type")
    var addressType: String? = null,
    @SerializedName("is_default_address")
    var isDefaultAddress: Boolean? = null,
    @SerializedName("geo_location")
    var geoLocation: GeoLocation? = null
) : Parcelable
