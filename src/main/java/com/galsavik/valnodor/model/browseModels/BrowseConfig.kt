/*
 * Top of the browse configuration tree that Gson fills from JSON.
 */
package com.galsavik.valnodor.model.browseModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BrowseConfig(
    @SerializedName("browseViewContent") val browseViewContent: List<BrowseViewContent>? = listOf()
)
