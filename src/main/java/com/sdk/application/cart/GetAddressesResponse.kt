package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The shopper's addresses.
 */
@Parcelize
data class GetAddressesResponse(
    @SerializedName("address")
    var address: ArrayList<Address>? = null
) : Parcelable
