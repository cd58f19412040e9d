/*
 * Wraps the api_key JSON value, kept in api_key_b64, as one nullable string that can travel
 * between Android components in a Parcel.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GtmCredentials(
    @SerializedName("api_key") private val api_key_b64: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * Gtm calls this right after its presence flag, so it must stay one string to keep the
     * parent's read order aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(api_key_b64)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GtmCredentials?> {
        override fun createFromParcel(parcel: Parcel): GtmCredentials {
            return GtmCredentials(parcel)
        }

        override fun newArray(size: Int): Array<GtmCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
