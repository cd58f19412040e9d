/*
 * Holds the shared label strings and brand icon value that Gson reads into the commonText list of
 * PLPConfiguration.
 */
package com.galsavik.valnodor.plp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonText(
        @SerializedName("brandRightIconAssest") val brandRightIconAssest: String? = "",
        @SerializedName("brandTitle") val brandTitle: String? = "",
        @SerializedName("closeButtonText") val closeButtonText: String? = "",
        @SerializedName("itemcountText") val itemcountText: String? = "",
        @SerializedName("maxRangeText") val maxRangeText: String? = "",
        @SerializedName("minRangeText") val minRangeText: String? = "",
        @SerializedName("viewResultButtonText") val viewResultButtonText: String? = ""
)
