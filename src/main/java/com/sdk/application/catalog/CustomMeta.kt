/*
 * Holds the rating count, rating sum and review count for an item, marked @Keep so shrinking keeps
 * the class, and parcels each value as a presence marker plus value in declaration order. The
 * companion object is itself named CREATOR, so Kotlin exposes it as the static CREATOR field that
 * Android looks up.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CustomMeta(
    @SerializedName("rating_count")
    val ratingCount: Int? = 0,

    @SerializedName("rating_sum")
    val ratingSum: Int? = 0,

    @SerializedName("review_count")
    val reviewCount: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each value: a leading 0 marks null, 1 is followed by the value
        if (ratingCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingCount)
        }
        if (ratingSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingSum)
        }
        if (reviewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomMeta> {
        override fun createFromParcel(parcel: Parcel): CustomMeta {
            // Nulls are passed explicitly here, so the constructor defaults of 0 do not apply and
            // a null count survives the round trip.
            return CustomMeta(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CustomMeta?> {
            return arrayOfNulls(size)
        }
    }
}
