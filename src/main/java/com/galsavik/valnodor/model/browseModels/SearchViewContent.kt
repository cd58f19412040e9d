/*
 * Leaf of the browse tree: one search entry's title and icon asset.
 */
package com.galsavik.valnodor.model.browseModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SearchViewContent(
    @SerializedName("searchIconAsset") val searchIconAsset: String? = "",
    @SerializedName("searchTitle") val searchTitle: String? = ""
)
