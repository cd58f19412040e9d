/*
 * Holds nullable credentials and an enabled flag that Gson maps and a Parcel carries. The
 * credentials go first, as a presence int plus their own nested encoding. The flag follows, as a
 * presence int plus a 0/1 value.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Safetynet(
    @SerializedName("credentials") var credentials: SafetynetCredentials?,
    @SerializedName("enabled") var enabled: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<Safetynet> {
        override fun createFromParcel(parcel: Parcel): Safetynet {
            return Safetynet(
                if (parcel.readInt() == 0) null else SafetynetCredentials.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Safetynet?> {
            return arrayOfNulls(size)
        }
    }

}
