/*
 * Pairs nullable credentials with an enabled flag for Gson mapping and Parcel transport.
 * writeToParcel puts a presence int before each field and hands present credentials to their own
 * writeToParcel. createFromParcel reads everything back in that same order.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("credentials") var credentials: SegmentCredentials?,
    @SerializedName("enabled") var enabled: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: credentials = null and enabled = true write the ints 0, 1, 1, so null
        // credentials add nothing beyond their flag.
        val credentials = this.credentials
        if (credentials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            credentials.writeToParcel(parcel, flags)
        }
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment {
            return Segment(
                if (parcel.readInt() == 0) null else SegmentCredentials.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Segment?> {
            return arrayOfNulls(size)
        }
    }

}
