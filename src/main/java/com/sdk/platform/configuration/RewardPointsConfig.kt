/*
 * Groups nullable credit and debit sections and copies them through a Parcel by nesting each
 * section's own parcel code. A presence int comes before each section, and a present section
 * writes and reads its own contents through its own writeToParcel and CREATOR, in the same order
 * on both sides.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardPointsConfig(
    @SerializedName("credit") var credit: Credit?,
    @SerializedName("debit") var debit: Debit?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val credit = this.credit
        if (credit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            credit.writeToParcel(parcel, flags)
        }
        val debit = this.debit
        if (debit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            debit.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardPointsConfig> {
        override fun createFromParcel(parcel: Parcel): RewardPointsConfig {
            return RewardPointsConfig(
                if (parcel.readInt() == 0) null else Credit.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Debit.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RewardPointsConfig?> {
            return arrayOfNulls(size)
        }
    }

}
