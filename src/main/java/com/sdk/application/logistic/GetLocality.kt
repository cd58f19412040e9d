package com.sdk.application.logistic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A locality (a pincode) and the places it lies in.
 */
@Parcelize
data class GetLocality(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("localities")
    var localities: ArrayList<LocalityParent>? = null
) : Parcelable
