/*
 * Carries optional profile fields: names, image, id and email. Gson maps them to JSON keys, and a
 * Parcel copies them as six strings in declaration order for use inside OAuthRequestSchema.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OAuthRequestSchemaProfile(

    @SerializedName("last_name")
    val lastName : String? = null,

    @SerializedName("image")
    val image : String? = null,

    @SerializedName("id")
    val id : String? = null,

    @SerializedName("email")
    val email : String? = null,

    @SerializedName("full_name")
    val fullName : String? = null,

    @SerializedName("first_name")
    val firstName : String? = null,
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: last name, image, id, email, full name, first name.
     * Adding a field means updating both methods at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastName)
        parcel.writeString(image)
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
    }

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<OAuthRequestSchemaProfile> {
        override fun createFromParcel(parcel: Parcel): OAuthRequestSchemaProfile {
            return OAuthRequestSchemaProfile(parcel)
        }

        override fun newArray(size: Int): Array<OAuthRequestSchemaProfile?> {
            return arrayOfNulls(size)
        }
    }
}
