package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

/**
 * An absent header key yields a default ValnodorHeader instance rather than null.
 */
@Keep
data class ProfileConfig(
    @SerializedName("headerViewContentDetails")
    val headerViewContentDetails: ValnodorHeader? = ValnodorHeader(),
    @SerializedName("profileViewContent")
    val profileViewContent: List<ProfileViewContent> = listOf()
)
