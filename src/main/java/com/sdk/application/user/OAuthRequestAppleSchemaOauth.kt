/*
 * Wraps one identity token string for Gson JSON mapping and Parcel transport.
 * OAuthRequestAppleSchema writes it as a nested object after a presence flag.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestAppleSchemaOauth(

    @SerializedName("identity_token")
    val identityToken : String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so a missing token comes back as null through
        // readString without a separate flag.
        parcel.writeString(identityToken)
    }

    companion object CREATOR : Parcelable.Creator<OAuthRequestAppleSchemaOauth> {
        override fun createFromParcel(parcel: Parcel): OAuthRequestAppleSchemaOauth {
            return OAuthRequestAppleSchemaOauth(parcel)
        }

        override fun newArray(size: Int): Array<OAuthRequestAppleSchemaOauth?> {
            return arrayOfNulls(size)
        }
    }
}
