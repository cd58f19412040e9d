/*
 * Carries optional GtmCredentials and an enabled flag from the JSON keys credentials and enabled,
 * and writes them to a Parcel for Android. Each nullable value gets an int presence flag, with 0
 * for null. The parcel constructor must read the flags and values in the exact order writeToParcel
 * puts them.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Gtm(
    @SerializedName("credentials") private val credentials: GtmCredentials?,
    @SerializedName("enabled") private val enabled: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GtmCredentials.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (credentials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            credentials.writeToParcel(parcel, flags)
        }
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as an int, so enabled = false becomes the pair 1, 0, and null
            // becomes the single 0.
            parcel.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gtm?> {
        override fun createFromParcel(parcel: Parcel): Gtm {
            return Gtm(parcel)
        }

        override fun newArray(size: Int): Array<Gtm?> {
            return arrayOfNulls(size)
        }
    }
}
