/*
 * Data classes for the parts of a section's predicate: screen sizes, user kinds, route, platforms
 * and schedule. Every field is a nullable var that defaults to null, so an absent key stays null
 * and the reader must decide what null means.
 */
package com.galsavik.valnodor.homeDashboard.models.page

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The parts of a section's predicate: who and where it shows.
 */
@Serializable
data class Screen(
    @SerializedName("mobile") var mobile: Boolean? = null,
    @SerializedName("desktop") var desktop: Boolean? = null,
    @SerializedName("tablet") var tablet: Boolean? = null,
)

@Serializable
data class User(
    @SerializedName("authenticated") var authenticated: Boolean? = null,
    @SerializedName("anonymous") var anonymous: Boolean? = null,
)

@Serializable
data class Route(
    @SerializedName("selected") var selected: String? = null,
    @SerializedName("exact_url") var exactUrl: String? = null,
)

@Serializable
data class Platform(
    @SerializedName("ios") var ios: Boolean? = null,
    @SerializedName("android") var android: Boolean? = null,
    @SerializedName("web") var web: Boolean? = null,
)

/**
 * cron, start and end are kept as raw, unparsed strings; duration is a bare Int with no unit given
 * here.
 */
@Serializable
data class Schedule(
    @SerializedName("cron") var cron: String? = null,
    @SerializedName("start") var start: String? = null,
    @SerializedName("end") var end: String? = null,
    @SerializedName("duration") var duration: Int? = null,
)
