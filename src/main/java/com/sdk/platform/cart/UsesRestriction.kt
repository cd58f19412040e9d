/*
 * Pairs two optional UsesRemaining objects, maximum and remaining, for Gson mapping and Parcel
 * transfer. Each is written as a flag int and then, when present, its own fields inline through
 * its writeToParcel, so this layout must stay in step with the UsesRemaining constructor.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsesRestriction(
    @SerializedName("maximum") val maximum: UsesRemaining?,
    @SerializedName("remaining") val remaining: UsesRemaining?
) : Parcelable {
    /**
     * Each nested object is read through UsesRemaining.CREATOR right after its flag; a null
     * maximum leaves only a single 0 before remaining's flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UsesRemaining.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UsesRemaining.CREATOR.createFromParcel(parcel)
    ) {
    }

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

    companion object CREATOR : Parcelable.Creator<UsesRestriction> {
        override fun createFromParcel(parcel: Parcel): UsesRestriction {
            return UsesRestriction(parcel)
        }

        override fun newArray(size: Int): Array<UsesRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
