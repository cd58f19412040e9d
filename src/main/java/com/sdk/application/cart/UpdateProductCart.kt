/*
 * Describes one cart line to change, with its item, size, quantity, index and identifiers map, and
 * parcels itself as a single Gson JSON string.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One cart line to change.
 */
data class UpdateProductCart(
    @SerializedName("item_id")
    var itemId: Int? = null,
    @SerializedName("item_size")
    var itemSize: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("item_index")
    var itemIndex: Int? = null,
    @SerializedName("article_id")
    var articleId: String? = null,
    @SerializedName("identifiers")
    var identifiers: HashMap<String, String>? = null
) : Parcelable {

    /**
     * Writes the whole object as JSON, so the identifiers map goes through as a JSON object and a
     * null field is simply left out.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateProductCart> {
        /**
         * Any field absent from the string keeps its null default.
         */
        override fun createFromParcel(parcel: Parcel): UpdateProductCart {
            return Gson().fromJson(parcel.readString(), UpdateProductCart::class.java)
        }

        override fun newArray(size: Int): Array<UpdateProductCart?> {
            return arrayOfNulls(size)
        }
    }
}
