/*
 * Pairs a nullable charge with a nullable threshold, bound by Gson to "charges" and "threshold",
 * and writes both to an Android Parcel as flag-then-double pairs. createFromParcel reads them back
 * in the same order, charges first.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChargesThreshold(
    @SerializedName("charges")
    private var charges: Double?,
    @SerializedName("threshold")
    private var threshold: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        val charges = this.charges
        if (charges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(charges)
        }
        val threshold = this.threshold
        if (threshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(threshold)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargesThreshold> {
        override fun createFromParcel(parcel: Parcel): ChargesThreshold {
            // The two flag tests differ in form but agree: 0 means null, and any other int means a
            // double follows. For example, the sequence 1, 5.0, 0 rebuilds charges 5.0 and
            // threshold null.
            return ChargesThreshold(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<ChargesThreshold?> {
            return arrayOfNulls(size)
        }
    }
}
