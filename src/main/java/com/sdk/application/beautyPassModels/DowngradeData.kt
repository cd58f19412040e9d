/*
 * Carries the days left before a downgrade, the downgrade date and the spend still required, as
 * decoded by Gson. It is parcelled field by field in declaration order, and createFromParcel reads
 * the fields back in that same order. The two Int fields use presence flags. The date is untyped,
 * so it goes through Parcel's generic value encoding.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DowngradeData(
    @SerializedName("daysLeftForDowngrade")
    val daysLeftForDowngrade: Int? = 0,
    @SerializedName("downgradeDate")
    val downgradeDate: Any? = null,
    @SerializedName("minimumSpendRequired")
    val minimumSpendRequired: Int? = 0
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (daysLeftForDowngrade == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(daysLeftForDowngrade)
        }
        // writeValue records a type tag before the value, which lets the untyped date round-trip
        // as whatever supported type it holds.
        out.writeValue(downgradeDate)
        if (minimumSpendRequired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minimumSpendRequired)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DowngradeData> {
        override fun createFromParcel(parcel: Parcel): DowngradeData {
            return DowngradeData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(DowngradeData::class.java.classLoader),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<DowngradeData?> {
            return arrayOfNulls(size)
        }
    }
}
