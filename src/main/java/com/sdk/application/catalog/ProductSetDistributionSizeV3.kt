/*
 * Describes one size within a product set, an optional piece count and a size label, and copies
 * both to and from an Android Parcel.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductSetDistributionSizeV3(@SerializedName("pieces")
                                        private val pieces: Int?,
                                        @SerializedName("size")
                                        private val size: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int cannot be written directly, so a 0 or 1 flag comes first and the count
        // follows only when present; 5 pieces gives 1, 5, while null gives just 0.
        if (pieces == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pieces)
        }
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSetDistributionSizeV3> {
        override fun createFromParcel(parcel: Parcel): ProductSetDistributionSizeV3 {
            return ProductSetDistributionSizeV3(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductSetDistributionSizeV3?> {
            return arrayOfNulls(size)
        }
    }
}
