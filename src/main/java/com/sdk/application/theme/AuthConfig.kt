/*
 * Keeps two optional flags, for header and footer auth display, and parcels each as at most two
 * ints. Because a nullable Boolean has no direct Parcel form, each flag becomes a presence int
 * plus a 0/1 value.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthConfig(
    @SerializedName("show_header_auth")
    var showHeaderAuth: Boolean?,
    @SerializedName("show_footer_auth")
    var showFooterAuth: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val showHeaderAuth = this.showHeaderAuth
        if (showHeaderAuth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Encoding: true gives 1, 1; false gives 1, 0; null gives a single 0 with no value
            // int.
            parcel.writeInt(if (showHeaderAuth) 1 else 0)
        }
        val showFooterAuth = this.showFooterAuth
        if (showFooterAuth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showFooterAuth) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthConfig> {
        override fun createFromParcel(parcel: Parcel): AuthConfig {
            return AuthConfig(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AuthConfig?> {
            return arrayOfNulls(size)
        }
    }
}
