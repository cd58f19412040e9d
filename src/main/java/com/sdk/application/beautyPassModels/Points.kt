/*
 * Carries a points summary of available, earned and redeemed totals, mapped from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor use the same field order, each value preceded by a presence flag, and CREATOR
 * rebuilds instances from a parcel.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Points(
    @field:SerializedName("totalAvailable") val totalAvailable: Int? = 0,
    @field:SerializedName("totalEarned") val totalEarned: Double? = 0.0,
    @field:SerializedName("totalRedeemed") val totalRedeemed: Int? = 0
) : Parcelable {
    /**
     * Reads flags in write order: a 0 flag yields null and skips the value, so a totalEarned of
     * 12.5 is stored as 1 then 12.5, but null as 0 alone.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalAvailable)
        }
        if (totalEarned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalEarned)
        }
        if (totalRedeemed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRedeemed)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Points> {
        override fun createFromParcel(parcel: Parcel): Points {
            return Points(parcel)
        }

        override fun newArray(size: Int): Array<Points?> {
            return arrayOfNulls(size)
        }
    }
}
