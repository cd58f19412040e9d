/*
 * Holds one key/value string pair parsed from JSON and parcels it as two plain strings with no
 * presence flags, since writeString and readString carry null themselves.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartCheckoutCustomMeta(
        @SerializedName("key") private val key: String?,
        @SerializedName("value") private val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartCheckoutCustomMeta> = CartCheckoutCustomMetaCreator()
    }

    class CartCheckoutCustomMetaCreator : Parcelable.Creator<CartCheckoutCustomMeta> {
        override fun createFromParcel(source: Parcel): CartCheckoutCustomMeta {
            // Reads key and then value, matching the write order. Swapping either side would swap
            // the two fields.
            return CartCheckoutCustomMeta(
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<CartCheckoutCustomMeta?> {
            return arrayOfNulls(size)

        }
    }

}
