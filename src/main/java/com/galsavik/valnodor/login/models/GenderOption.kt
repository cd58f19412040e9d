/*
 * Holds one gender choice as a key and a display title, parsed by Gson.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GenderOption(
    @SerializedName("key") val key : String? = "",
    @SerializedName("title") val title : String? = ""
)
