/*
 * Holds screen, user, route, platform, schedule and zone conditions as one value, with keys named
 * for both Gson and kotlinx.serialization.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Omitted fields start as new empty objects and an empty zone list, though the nullable types
 * still accept an explicit null.
 */
@Serializable
data class Predicate(
    @SerializedName("screen")
    var screen: Screen? = Screen(),

    @SerializedName("user")
    var user: User? = User(),

    @SerializedName("route")
    var route: Route? = Route(),

    @SerializedName("platform")
    var platform: Platform? = Platform(),

    @SerializedName("schedule")
    var schedule: Schedule? = Schedule(),

    @SerializedName("zones")
    var zones: ArrayList<String> = arrayListOf(),
)
