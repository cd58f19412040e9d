package com.sdk.application.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.theme.Action
import kotlinx.parcelize.Parcelize

/**
 * One entry of a navigation, with the page it opens and its sub-entries.
 */
@Parcelize
data class NavigationReference(
    @SerializedName("display")
    var display: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("sort_order")
    var sortOrder: Int? = null,
    @SerializedName("action")
    var action: Action? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("sub_navigation")
    var subNavigation: ArrayList<NavigationReference>? = null
) : Parcelable
