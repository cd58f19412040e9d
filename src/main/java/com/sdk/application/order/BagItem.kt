package com.sdk.application.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The product of a bag.
 */
@Parcelize
data class BagItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug_key")
    var slugKey: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("image")
    var image: ArrayList<String>? = null,
    @SerializedName("attributes")
    var attributes: HashMap<String, @RawValue Any>? = null
) : Parcelable
