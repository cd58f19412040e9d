/*
 * Holds the display settings of a back-arrow button read from JSON: background and title colors,
 * an icon, a page type, a title text and a nested analytics event dictionary.
 */
package com.galsavik.valnodor.model.headerModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

/**
 * Keep stops the shrinker from renaming these fields, which Gson matches by SerializedName; every
 * default means an absent key keeps that default.
 */
@Keep
data class BackArrowButton(

    @field:SerializedName("backgroundColor")
    val backgroundColor: String? = "",

    @field:SerializedName("gaEventDictionary")
    val gaEventDictionary: GaEventDictionary? = GaEventDictionary(),

    @field:SerializedName("iconAssest")
    val iconAssest: String? = "",

    @field:SerializedName("page_type")
    val pageType: String? = "",

    @field:SerializedName("tile")
    val tile: String? = "",

    @field:SerializedName("titleColor")
    val titleColor: String? = ""

) : CommonBean()
