/*
 * The top of a DY reply: a status flag and its DYData entries, which CartVM.collectDyModel takes
 * whole.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DYModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: ArrayList<DYData> = arrayListOf()
)
