/*
 * Holds a private app_id string from JSON and passes it through a Parcel.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoengageCredentials(
    @SerializedName("app_id")
    private val app_id_b64: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The string is written as it is held, with no change, and createFromParcel passes it
        // straight back to the constructor.
        parcel.writeString(app_id_b64)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoengageCredentials> {
        override fun createFromParcel(parcel: Parcel): MoengageCredentials {
            return MoengageCredentials(parcel.readString())
        }

        override fun newArray(size: Int): Array<MoengageCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
