/*
 * Holds the no-notification title, subtitle and button text that Gson reads from the matching
 * keys.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

/**
 * A key that is absent leaves its field as an empty string.
 */
@Keep
data class NotificationContent(
    @SerializedName("noNotificationTitle")
    val noNotificationTitle: String = "",
    @SerializedName("noNotificationSubtitle")
    val noNotificationSubtitle: String = "",
    @SerializedName("buttonText")
    val buttonText: String = ""
) : CommonBean()
