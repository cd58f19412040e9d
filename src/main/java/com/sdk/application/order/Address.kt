package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The address a shipment goes to.
 */
@Parcelize
data class Address(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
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
    @SerializedName("pincode")
    var pincode: String? = null,
    @SerializedName("address_type")
    var addressType: String? = null,
    @SerializedName("display_address")
    var displayAddress: String? = null
) : Parcelable
