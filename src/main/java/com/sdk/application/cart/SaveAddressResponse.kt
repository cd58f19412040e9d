package com.sdk.application.cart

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The reply to saving an address.
 */
@Parcelize
data class SaveAddressResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("is_default_address")
    var isDefaultAddress: Boolean? = null
) : Parcelable
