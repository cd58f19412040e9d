/*
 * Carries the optional name fields for the profile in OAuthRequestAppleSchema. Gson maps them to
 * JSON keys, and a Parcel copies them as three strings in a fixed order.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestAppleSchemaProfile(

    @SerializedName("last_name")
    val lastName : String? = null,

    @SerializedName("full_name")
    val fullName : String? = null,

    @SerializedName("first_name")
    val firstName : String? = null
): Parcelable {

    /**
     * The reads must follow the write order in writeToParcel: last, full, then first. All three
     * are strings, so a mismatch would put one name into another field without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
    }

    companion object CREATOR : Parcelable.Creator<OAuthRequestAppleSchemaProfile> {
        override fun createFromParcel(parcel: Parcel): OAuthRequestAppleSchemaProfile {
            return OAuthRequestAppleSchemaProfile(parcel)
        }

        override fun newArray(size: Int): Array<OAuthRequestAppleSchemaProfile?> {
            return arrayOfNulls(size)
        }
    }
}
