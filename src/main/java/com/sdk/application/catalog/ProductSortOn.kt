/*
 * Parcels a sort option by turning it into one JSON string with Gson and parsing that string back,
 * so the parcel holds the name, value and selection under their serialized names.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One way a listing can be sorted.
 */
data class ProductSortOn(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSortOn> {
        override fun createFromParcel(parcel: Parcel): ProductSortOn {
            // Must stay paired with writeToParcel: it reads back the single JSON string written
            // there and parses it into a new instance.
            return Gson().fromJson(parcel.readString(), ProductSortOn::class.java)
        }

        override fun newArray(size: Int): Array<ProductSortOn?> {
            return arrayOfNulls(size)
        }
    }
}
