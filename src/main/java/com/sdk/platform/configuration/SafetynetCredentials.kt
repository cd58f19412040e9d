/*
 * Holds one nullable api_key_b64 string, filled by Gson from the api_key key and copied through a
 * Parcel as a single string.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SafetynetCredentials(@SerializedName("api_key") var api_key_b64: String?) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence int is needed here because the Parcel string calls carry null themselves.
        parcel.writeString(api_key_b64)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SafetynetCredentials> {
        override fun createFromParcel(parcel: Parcel): SafetynetCredentials {
            return SafetynetCredentials(parcel.readString())
        }

        override fun newArray(size: Int): Array<SafetynetCredentials?> {
            return arrayOfNulls(size)
        }
    }

}
