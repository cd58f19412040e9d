/*
 * Gson model for default header settings, mapping each JSON key to a nullable list that defaults
 * to empty. The four bar-button lists and the search button list hold HeaderIconConfig entries,
 * and the title list holds HeaderTitleConfiguration entries.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean
import com.galsavik.valnodor.login.models.HeaderIconConfig
import com.galsavik.valnodor.login.models.HeaderTitleConfiguration

@Keep
data class ValnodorDefault(
    @SerializedName("leftBarButtonFirst")
    val leftBarButtonFirst: List<HeaderIconConfig>? = emptyList(),
    @SerializedName("leftBarButtonSecond")
    val leftBarButtonSecond: List<HeaderIconConfig>?  = emptyList(),
    @SerializedName("rightBarButtonFirst")
    val rightBarButtonFirst: List<HeaderIconConfig>?  = emptyList(),
    @SerializedName("rightBarButtonSecond")
    val rightBarButtonSecond: List<HeaderIconConfig>?  = emptyList(),
    @SerializedName("searchBarButton")
    val searchBarButton: List<HeaderIconConfig>? = emptyList(),
    @SerializedName("titleConfiguration")
    val titleConfiguration: List<HeaderTitleConfiguration>? = emptyList()
): CommonBean()
