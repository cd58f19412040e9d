package com.sdk.application.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A navigation menu.
 */
@Parcelize
data class NavigationSchema(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("navigation")
    var navigation: ArrayList<NavigationReference>? = null
) : Parcelable
