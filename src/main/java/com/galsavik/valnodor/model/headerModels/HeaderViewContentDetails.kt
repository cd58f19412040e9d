package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

/**
 * The property valnodorHeader is read from the "valnodor_home" key, not a key of its own name.
 */
@Keep
data class HeaderViewContentDetails(
    @SerializedName("valnodor_default")
    val valnodorDefault: List<ValnodorHeader>? = listOf(),
    @SerializedName("valnodor_home")
    val valnodorHeader: List<ValnodorHeader>? = listOf()
) : CommonBean()
