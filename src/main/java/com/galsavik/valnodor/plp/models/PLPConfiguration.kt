package com.galsavik.valnodor.plp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. Absent
 * sections become empty lists or a fresh ValnodorHeader, but a JSON null leaves the field null.
 */
@Keep
data class PLPConfiguration(
        @SerializedName("commonText") val commonText: List<CommonText>? = listOf(),
        @SerializedName("emptyScreenViewContent") val emptyScreenViewContent: List<EmptyScreenViewContent>? = listOf(),
        @SerializedName("filterHeaderViewContentDetails") val filterHeaderViewContentDetails: ValnodorHeader? = ValnodorHeader(),
        @SerializedName("filterViewContent") val filterViewContent: List<FilterViewContent>? = listOf(),
        @SerializedName("headerViewContentDetails") val headerViewContentDetails: ValnodorHeader? = ValnodorHeader(),
        @SerializedName("sortHeaderViewContentDetails") val sortHeaderViewContentDetails: ValnodorHeader? = ValnodorHeader(),
        @SerializedName("sortViewContent") val sortViewContent: List<SortViewContent>? = listOf()
)
