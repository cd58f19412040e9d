/*
 * Holds a title plus icon values for the selected and unselected checkbox and a right arrow,
 * parsed by Gson into the filterViewContent list.
 */
package com.galsavik.valnodor.plp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A JSON null still yields null despite the "" defaults, so readers must handle both.
 */
@Keep
data class FilterViewContent(
        @SerializedName("iconAssest") val iconAssest: String? = "",
        @SerializedName("rightArrowIconAssest") val rightArrowIconAssest: String? = "",
        @SerializedName("selectedCheckboxIconAssest") val selectedCheckboxIconAssest: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("unSelectedCheckboxIconAssest") val unSelectedCheckboxIconAssest: String? = ""
)
