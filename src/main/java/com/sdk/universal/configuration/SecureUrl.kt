/*
 * Holds one nullable URL string under the JSON key secure_url and parcels it as a single string,
 * which is written and read back in the same slot.
 */
package com.sdk.universal.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecureUrl(
    @SerializedName("secure_url") private var secureUrl: String?
) : Parcelable {

    /**
     * A null secureUrl written with writeString reads back here as null through readString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secureUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecureUrl> {
        override fun createFromParcel(parcel: Parcel): SecureUrl {
            return SecureUrl(parcel)
        }

        override fun newArray(size: Int): Array<SecureUrl?> {
            return arrayOfNulls(size)
        }
    }
}
