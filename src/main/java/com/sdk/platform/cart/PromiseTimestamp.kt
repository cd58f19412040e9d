/*
 * Holds max and min as nullable doubles, parsed by Gson from the max and min keys. Each is
 * parcelled as an int presence flag, followed by a double when present. writeToParcel and
 * createFromParcel must agree on order, because the reader decides from each flag whether to read
 * a double.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromiseTimestamp(
    @SerializedName("max")
    var max: Double?,

    @SerializedName("min")
    var min: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable double is written as a presence flag followed by the value
        val max = this.max
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(max)
        }
        val min = this.min
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(min)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromiseTimestamp> {
        override fun createFromParcel(parcel: Parcel): PromiseTimestamp {
            return PromiseTimestamp(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<PromiseTimestamp?> {
            return arrayOfNulls(size)
        }
    }
}
