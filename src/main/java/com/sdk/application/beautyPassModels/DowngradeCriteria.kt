/*
 * Holds downgrade criteria that Gson fills from the annotated JSON keys, and passes them between
 * Android components as a Parcelable. A Parcel is read back by position, so writeToParcel and
 * createFromParcel must keep the same field order: isActive, minimumSpend, timePeriod.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DowngradeCriteria(
    @SerializedName("isActive")
    val isActive: Boolean? = false,
    @SerializedName("minimumSpend")
    val minimumSpend: Int? = 0,
    @SerializedName("timePeriod")
    val timePeriod: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int. True writes the pair 1, 1, false writes 1, 0, and
            // null writes a single 0.
            out.writeInt(if (isActive) 1 else 0)
        }
        if (minimumSpend == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minimumSpend)
        }
        out.writeString(timePeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DowngradeCriteria> {
        override fun createFromParcel(parcel: Parcel): DowngradeCriteria {
            return DowngradeCriteria(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DowngradeCriteria?> {
            return arrayOfNulls(size)
        }
    }
}
