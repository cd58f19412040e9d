/*
 * Meta carries the order details attached to a points entry. Gson maps it from JSON, and it is
 * written to a Parcel as a string, an int and a string, in that order, which MetaCreator reads
 * back the same way.
 */
package com.sdk.application.beautypassUserPoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Meta(
        @SerializedName("itemId")
        val itemId: String,
        @SerializedName("orderAmount")
        val orderAmount: Int,
        @SerializedName("orderId")
        val orderId: String
) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(itemId)
                out.writeInt(orderAmount)
                out.writeString(orderId)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Meta> = MetaCreator()
        }

        class MetaCreator : Parcelable.Creator<Meta> {
                /**
                 * Item's creator calls this in the middle of its own reads. It consumes exactly
                 * three values, so Item's next read lands on its points.
                 */
                override fun createFromParcel(parcel: Parcel): Meta {
                        return Meta(
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Meta?> {
                        return arrayOfNulls(size)
                }
        }
}
