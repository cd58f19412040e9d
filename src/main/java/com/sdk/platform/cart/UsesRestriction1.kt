/*
 * Same pairing as UsesRestriction but over UsesRemaining1, so each present maximum or remaining
 * carries only user and total counts after its 1 flag.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsesRestriction1(
    @SerializedName("maximum") val maximum: UsesRemaining1?, @SerializedName("remaining") val remaining: UsesRemaining1?
) : Parcelable {
    /**
     * Reads maximum, then remaining; with both present and all counts set, the parcel holds 1 and
     * four ints for maximum, then 1 and four more for remaining.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UsesRemaining1.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UsesRemaining1.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * The incoming flags are passed unchanged to the nested writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maximum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maximum.writeToParcel(parcel, flags)
        }
        if (remaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remaining.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsesRestriction1> {
        override fun createFromParcel(parcel: Parcel): UsesRestriction1 {
            return UsesRestriction1(parcel)
        }

        override fun newArray(size: Int): Array<UsesRestriction1?> {
            return arrayOfNulls(size)
        }
    }
}
