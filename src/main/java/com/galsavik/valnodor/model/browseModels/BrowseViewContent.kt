/*
 * Middle level of the browse tree, grouping the tabs of one browse view.
 */
package com.galsavik.valnodor.model.browseModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BrowseViewContent(
    @SerializedName("browseTabViewContent") val browseTabViewContent: List<BrowseTabViewContent>? = listOf()
)
