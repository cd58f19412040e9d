/*
 * Describes one browse tab: title, icon assets for each selection state, action and deeplink data,
 * and its search entries.
 */
package com.galsavik.valnodor.model.browseModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin adds a no-arg constructor, so absent keys keep empty
 * values while explicit JSON nulls still give null.
 */
@Keep
data class BrowseTabViewContent(
    @SerializedName("actionTag") val actionTag: String? = "",
    @SerializedName("actionType") val actionType: String? = "",
    @SerializedName("deeplinkIdentifier") val deeplinkIdentifier: String? = "",
    @SerializedName("page_type") val pageType: String? = "",
    @SerializedName("searchViewContent") val searchViewContent: List<SearchViewContent>? = listOf(),
    @SerializedName("selectedRightIconAsset") val selectedRightIconAsset: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("unSelectedRightIconAsset") val unSelectedRightIconAsset: String? = ""
)
