/*
 * Collects app-wide settings that Gson parses into one object: an untyped update map,
 * configuration keys, theme values, header content for several screens, tab bar entries and
 * notification text.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

/**
 * All parameters have defaults, so an absent key leaves an empty map, an empty list or a
 * default-built model, and values inside appUpdateData stay untyped Gson maps, lists, strings,
 * doubles or booleans.
 */
@Keep
data class HeaderFooterConfig(
    @SerializedName("AppUpdateData")
    val appUpdateData: HashMap<String, Any> = HashMap(),
    @SerializedName("ConfigurationKeys")
    val configurationKeys: ConfigurationKeys? = ConfigurationKeys(),
    @SerializedName("themePageValue")
    val themePageValue: ThemePageValue? = ThemePageValue(),
    @SerializedName("headerViewContentDetails")
    val headerViewContentDetails: HeaderViewContentDetails? = HeaderViewContentDetails(),
    @SerializedName("beautyDealsHeaderViewContentDetails")
    val beautyDealsHeaderViewContentDetails: ValnodorHeader? = ValnodorHeader(),
    @SerializedName("notificationHeaderViewContentDetails")
    val notificationHeaderViewContentDetails: ValnodorHeader? = ValnodorHeader(),
    @SerializedName("tabbarViewContentDetails")
    val tabbarViewContentDetails: List<TabbarViewContentDetail>? = listOf(),
    @SerializedName("notificationContent")
    val notificationContent: NotificationContent? = NotificationContent()
) : CommonBean()
