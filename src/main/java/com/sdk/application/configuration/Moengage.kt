/*
 * Pairs optional credentials with an optional enabled switch and makes both parcelable. Each
 * nullable field is written behind a 0/1 flag, and the credentials are nested inline through their
 * own parcel methods.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Moengage(
    @SerializedName("credentials") val credentials: MoengageCredentials?,
    @SerializedName("enabled") val enabled: Boolean?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The credentials are written with no type tag, so the reader has to call
        // MoengageCredentials.CREATOR directly, at this same position.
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
            // enabled=false writes 1 then 0, true writes 1 then 1, and null writes a lone 0.
            parcel.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Moengage> {
        override fun createFromParcel(parcel: Parcel): Moengage {
            // Arguments are evaluated left to right, so the credentials flag and body are read
            // before the enabled flag, matching the write order.
            return Moengage(
                if (parcel.readInt() == 0) null else MoengageCredentials.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Moengage?> {
            return arrayOfNulls(size)
        }
    }
}
