/*
 * Holds the referred and referrer counts for a referral, mapped from JSON by Gson and made
 * Parcelable so it can be nested inside Payload's parcel. Each count is written as a presence flag
 * followed by the int when non-null.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Referral(
    @field:SerializedName("referred") val referred: Int? = 0, @field:SerializedName("referrer") val referrer: Int?= 0
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes, since Payload reads this object from its
     * own parcel stream right after the points block.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (referred == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(referred)
        }
        if (referrer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(referrer)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Referral> {
        override fun createFromParcel(parcel: Parcel): Referral {
            return Referral(parcel)
        }

        override fun newArray(size: Int): Array<Referral?> {
            return arrayOfNulls(size)
        }
    }
}
