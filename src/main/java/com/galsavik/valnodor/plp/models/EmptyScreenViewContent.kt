/*
 * Carries the button label, icon value and title that Gson reads for each emptyScreenViewContent
 * entry of PLPConfiguration.
 */
package com.galsavik.valnodor.plp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmptyScreenViewContent(
        @SerializedName("buttonText") val buttonText: String? = "",
        @SerializedName("iconAssest") val iconAssest: String? = "",
        @SerializedName("title") val title: String? = ""
)
