package com.sdk.application.theme

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The applied theme.
 */
@Parcelize
data class ThemesSchema(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("application_id")
    var applicationId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("applied")
    var applied: Boolean? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("config")
    var config: Config? = null
) : Parcelable

/**
 * The theme's configuration: its preset pages.
 */
@Parcelize
data class Config(
    @SerializedName("preset")
    var preset: Preset? = null
) : Parcelable
