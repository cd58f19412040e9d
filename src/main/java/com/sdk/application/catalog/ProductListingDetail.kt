/*
 * Models a product as a listing shows it, with sizes, rating count and rank, and parcels it like
 * the other JSON-backed models: one Gson string out, one parse back in.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media

/**
 * A product as a listing shows it.
 */
data class ProductListingDetail(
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
    @SerializedName("sizes")
    var sizes: ArrayList<String>? = null,
    @SerializedName("sellable")
    var sellable: Boolean? = null,
    @SerializedName("attributes")
    var attributes: HashMap<String, Any>? = null,
    @SerializedName("short_description")
    var shortDescription: String? = null,
    @SerializedName("rating")
    var rating: Double? = null,
    @SerializedName("rating_count")
    var ratingCount: Int? = null,
    @SerializedName("has_variant")
    var hasVariant: Boolean? = null,
    @SerializedName("custom_meta")
    var customMeta: CustomMeta? = null,
    @SerializedName("rank")
    var rank: Int? = null
) : Parcelable {

    /**
     * Gson leaves out null fields by default, so a listing with only uid and name set writes a
     * short string holding just those two keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListingDetail> {
        override fun createFromParcel(parcel: Parcel): ProductListingDetail {
            // rank and ratingCount come back as Int because their fields are declared Int, while
            // numbers in the attributes map come back as Double, so 2 becomes 2.0.
            return Gson().fromJson(parcel.readString(), ProductListingDetail::class.java)
        }

        override fun newArray(size: Int): Array<ProductListingDetail?> {
            return arrayOfNulls(size)
        }
    }
}
