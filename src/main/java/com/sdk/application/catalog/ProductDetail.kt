/*
 * Models a product for its page, read by Gson from JSON and parcelled by writing the whole object
 * as one JSON string and parsing it back. Nested brand, price, media and custom meta values all go
 * through Gson rather than through any Parcelable code of their own.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.homeDashboard.models.dy.CustomMetaFields
import com.sdk.platform.catalog.Media

/**
 * A product as its page shows it.
 */
data class ProductDetail(
    @SerializedName("uid")
    var uid: Int? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("item_code")
    var itemCode: String? = null,
    @SerializedName("item_type")
    var itemType: String? = null,
    @SerializedName("brand")
    var brand: ProductBrand? = null,
    @SerializedName("medias")
    var medias: ArrayList<Media>? = null,
    @SerializedName("price")
    var price: ProductListingPrice? = null,
    @SerializedName("discount")
    var discount: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("short_description")
    var shortDescription: String? = null,
    @SerializedName("attributes")
    var attributes: HashMap<String, Any>? = null,
    @SerializedName("categories")
    var categories: ArrayList<ProductBrand>? = null,
    @SerializedName("rating")
    var rating: Double? = null,
    @SerializedName("has_variant")
    var hasVariant: Boolean? = null,
    @SerializedName("sellable")
    var sellable: Boolean? = null,
    @SerializedName("_custom_meta")
    var customMeta: ArrayList<CustomMetaFields>? = null,
    @SerializedName("_custom_json")
    var customJson: HashMap<String, Any>? = null,
    @SerializedName("highlights")
    var highlights: ArrayList<String>? = null,
    @SerializedName("teaser_tag")
    var teaserTag: String? = null,
    @SerializedName("country_of_origin")
    var countryOfOrigin: String? = null
) : Parcelable {

    // Values in attributes and customJson are typed Any, so Gson writes them by their runtime type
    // but reads JSON numbers back as Double and JSON objects as maps; an Int 3 put into attributes
    // comes back as 3.0 after a parcel round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            // Declared fields such as uid keep their types, since Gson parses them by the field's
            // type rather than as Any.
            return Gson().fromJson(parcel.readString(), ProductDetail::class.java)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
