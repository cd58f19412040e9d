package com.sdk.application.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The navigation menus.
 */
@Parcelize
data class NavigationGetResponse(
    @SerializedName("items")
    var items: ArrayList<NavigationSchema>? = null
) : Parcelable
