/*
 * Pairs marked and effective price parts, each nullable and defaulting to an empty instance when
 * absent.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Price(
    @SerializedName("marked")
    var marked: Marked? = Marked(),
    @SerializedName("effective")
    var effective: Effective? = Effective()
)
