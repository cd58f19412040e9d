/*
 * Holds a sign-in request: a nullable signed-in flag, optional OAuthRequestSchemaOauth2 tokens and
 * optional OAuthRequestSchemaProfile data. Gson maps these to JSON keys, and the class can be
 * passed in a Parcel. Each nullable member is written after an int presence flag. The Parcel
 * constructor reads those flags in the same order and hands nested members to their own CREATOR.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestSchema(

    @SerializedName("is_signed_in")
    val isSignedIn : Boolean? = null,

    @SerializedName("oauth2")
    val oauth2 : OAuthRequestSchemaOauth2? = null,

    @SerializedName("profile")
    val profile : OAuthRequestSchemaProfile? = null
) : Parcelable {

    /**
     * A nullable Boolean takes two ints when present. For example, true is written as 1, 1 and
     * false as 1, 0, while null is a single 0 with no value int after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else OAuthRequestSchemaOauth2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) OAuthRequestSchemaProfile.CREATOR.createFromParcel(parcel) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isSignedIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSignedIn) 1 else 0)
        }
        if (oauth2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            oauth2.writeToParcel(parcel, flags)
        }
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OAuthRequestSchema> {
        override fun createFromParcel(parcel: Parcel): OAuthRequestSchema {
            return OAuthRequestSchema(parcel)
        }

        override fun newArray(size: Int): Array<OAuthRequestSchema?> {
            return arrayOfNulls(size)
        }
    }
}
