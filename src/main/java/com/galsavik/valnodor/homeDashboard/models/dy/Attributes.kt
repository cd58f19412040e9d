/*
 * Holds a product's descriptive attributes as a mutable data class whose camel-case properties are
 * bound to hyphenated or snake_case JSON keys through Gson's SerializedName annotations. Most
 * values are nullable strings, with createdOn an Int and a few list-valued fields.
 */
package com.galsavik.valnodor.homeDashboard.models.dy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Each
 * property starts at its shown default until parsed JSON supplies its key. highlights and
 * storeIdList start as empty lists, and variantMedia starts as a fresh VariantMedia, so they are
 * not null.
 */
@Serializable
data class Attributes(
    @SerializedName("highlights")
    var highlights: ArrayList<String> = ArrayList(),

    @SerializedName("short_description")
    var shortDescription: String? = null,

    @SerializedName("primary_color")
    var primaryColor: String? = null,

    @SerializedName("pack-size")
    var packSize: String? = null,

    @SerializedName("essential")
    var essential: String? = null,

    @SerializedName("net-quantity")
    var netQuantity: String? = null,

    @SerializedName("brand-name")
    var brandName: String? = null,

    @SerializedName("how-to-use")
    var howtouse: String? = null,

    @SerializedName("created_on")
    var createdOn: Int? = null,

    @SerializedName("mask-type")
    var maskType: String? = null,

    @SerializedName("teaser_tag")
    var teaserTag: String? = null,

    @SerializedName("variant_media")
    var variantMedia: VariantMedia? = VariantMedia(),

    @SerializedName("custom-attribute-1")
    var customAttribute: String? = null,

    @SerializedName("custom-attribute-7")
    var customAttribute7: ArrayList<String>? = null,

    @SerializedName("custom-attribute-8")
    var customAttribute8: ArrayList<String>? = null,

    @SerializedName("custom-attribute-2")
    var customAttribute_2: String? = null,

    @SerializedName("custom-attribute-3")
    var customAttribute_3: String? = null,

    @SerializedName("store_id_list")
    var storeIdList: ArrayList<String> = ArrayList()
)
