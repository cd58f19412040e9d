/*
 * Holds a sign-in request body: a user identifier plus optional OAuthRequestAppleSchemaOauth and
 * OAuthRequestAppleSchemaProfile objects. Gson's SerializedName maps each field to a JSON key, and
 * the class can be passed in an Android Parcel. writeToParcel and the Parcel constructor must use
 * the same order: first the string, then a 0/1 presence int before each nested object.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestAppleSchema(

    @SerializedName("user_identifier")
    val userIdentifier : String? = null,

    @SerializedName("oauth")
    val oauth : OAuthRequestAppleSchemaOauth? = null,

    @SerializedName("profile")
    val profile : OAuthRequestAppleSchemaProfile? = null
) : Parcelable {

    /**
     * Reads in the order that was written. A flag of 0 yields null and reads no nested data, so
     * when oauth is absent the next int read is the flag for profile.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else OAuthRequestAppleSchemaOauth.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) OAuthRequestAppleSchemaProfile.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userIdentifier)
        if (oauth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            oauth.writeToParcel(parcel, flags)
        }
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OAuthRequestAppleSchema> {
        override fun createFromParcel(parcel: Parcel): OAuthRequestAppleSchema {
            return OAuthRequestAppleSchema(parcel)
        }

        override fun newArray(size: Int): Array<OAuthRequestAppleSchema?> {
            return arrayOfNulls(size)
        }
    }
}
