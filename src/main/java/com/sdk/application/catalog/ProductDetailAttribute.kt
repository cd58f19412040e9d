/*
 * Holds the value, type and key strings of a product detail attribute, mapped from JSON by Gson,
 * and serializes them into an Android Parcel as three strings in the order value, type, key.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailAttribute (

        @field:SerializedName("value")
        var value: String?,

        @field:SerializedName("type")
        var type: String?,

        @field:SerializedName("key")
        var key: String?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(type)
        out.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailAttribute> = object : Parcelable.Creator<ProductDetailAttribute> {
            override fun createFromParcel(parcel: Parcel): ProductDetailAttribute {
                // Reads in value, type, key order; every field is a string with no flags, so
                // reordering either method would swap fields without any error.
                return ProductDetailAttribute(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ProductDetailAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
