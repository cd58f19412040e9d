/*
 * Holds three optional conditions parsed from JSON by Gson and carries them through a Parcel as
 * pairs of ints, each a presence flag followed by the value. NextTier writes and reads this object
 * inline inside its own parcel, so the read order in CREATOR must match writeToParcel exactly.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class OverrideCriteria(
    @SerializedName("isActive")
    val isActive: Boolean? = false,
    @SerializedName("isFirstTransaction")
    val isFirstTransaction: Boolean? = false,
    @SerializedName("orderAmount")
    val orderAmount: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each field is preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: isActive false writes 1 then 0 and reads back as false, while null writes only
        // 0 and reads back as null.
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActive) 1 else 0)
        }
        if (isFirstTransaction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFirstTransaction) 1 else 0)
        }
        if (orderAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverrideCriteria> =
            object : Parcelable.Creator<OverrideCriteria> {
                // Three flag-value pairs are read left to right, and readInt() != 0 turns the
                // stored int back into a Boolean.
                override fun createFromParcel(source: Parcel): OverrideCriteria {
                    return OverrideCriteria(
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        if (source.readInt() == 0) null else source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<OverrideCriteria?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
