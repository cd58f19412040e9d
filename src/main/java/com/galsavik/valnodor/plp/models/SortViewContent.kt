/*
 * Carries a sort view's title and icon asset strings, parsed from JSON by Gson.
 */
package com.galsavik.valnodor.plp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SortViewContent(
    @SerializedName("iconAssest")
    val iconAssest: String? = "",

    @SerializedName("selectedSortIconAssest")
    val selectedSortIconAssest: String? = "",

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("unSelectedSortIconAssest")
    val unSelectedSortIconAssest: String? = ""
)
