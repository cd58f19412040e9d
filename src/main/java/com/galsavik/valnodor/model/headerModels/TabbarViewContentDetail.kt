/*
 * Gson model for a tab bar view: a nullable page type string and tab id, both with non-null
 * defaults.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

@Keep
data class TabbarViewContentDetail (
    @SerializedName("page_type")
    var pageType: String? = "",
    @SerializedName("tabId")
    var tabId: Int? = 0
): CommonBean()
