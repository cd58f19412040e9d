/*
 * A data model that Gson fills from the JSON keys actionType, actionWebUrl and title, describing a
 * hyperlink's action and web target.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep

data class HyperTextContent(
    @SerializedName("actionType")
    val actionType: String = "",
    @SerializedName("actionWebUrl")
    val actionWebUrl: String = "",
    @SerializedName("title")
    val title: String = ""
)
