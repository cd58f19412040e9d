/*
 * Holds OAuth2 token data for Gson JSON mapping and Parcel transport: an access token, an integer
 * expiry and a refresh token. OAuthRequestSchema writes it as a nested object after its presence
 * flag.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestSchemaOauth2(

    @SerializedName("access_token")
    val accessToken : String? = null,

    @SerializedName("expiry")
    val expiry : Int? = null,

    @SerializedName("refresh_token")
    val refreshToken : String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        if (expiry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiry)
        }
        parcel.writeString(refreshToken)
    }

    companion object CREATOR : Parcelable.Creator<OAuthRequestSchemaOauth2> {
        override fun createFromParcel(parcel: Parcel): OAuthRequestSchemaOauth2 {
            return OAuthRequestSchemaOauth2(parcel)
        }

        override fun newArray(size: Int): Array<OAuthRequestSchemaOauth2?> {
            return arrayOfNulls(size)
        }
    }
}
