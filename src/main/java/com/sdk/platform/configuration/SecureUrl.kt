/*
 * Holds one nullable secureUrl string, mapped by Gson from secure_url and written to and read from
 * a Parcel as a single string.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SecureUrl(@SerializedName("secure_url") var secureUrl: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secureUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecureUrl> {
        override fun createFromParcel(parcel: Parcel): SecureUrl {
            // readString returns null when null was written, so an absent URL stays null.
            return SecureUrl(parcel.readString())
        }

        override fun newArray(size: Int): Array<SecureUrl?> {
            return arrayOfNulls(size)
        }
    }

}
