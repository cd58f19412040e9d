/*
 * Holds one benefit entry, an icon asset string and a title, parsed from JSON by Gson.
 */
package com.galsavik.valnodor.login.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Benefit(
   @SerializedName("iconAssest") val iconAssest : String? ="",
   @SerializedName("title") val title : String? ="",
)
