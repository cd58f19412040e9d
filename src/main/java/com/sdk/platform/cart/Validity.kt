/*
 * Wraps one optional priority number for Gson and Parcel transfer, written as a flag int and, when
 * set, the value.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Validity(
    @SerializedName("priority") val priority: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Computing the argument writes the 1 flag first, so priority 7 becomes 1,7 and null
        // becomes a single 0.
        parcel.writeInt(if (priority == null) 0 else {
            parcel.writeInt(1)
            priority
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Validity> {
        override fun createFromParcel(parcel: Parcel): Validity {
            return Validity(parcel)
        }

        override fun newArray(size: Int): Array<Validity?> {
            return arrayOfNulls(size)
        }
    }
}
