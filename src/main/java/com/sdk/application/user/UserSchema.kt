/*
 * Parcels a user profile by writing it as a single Gson JSON string, phone numbers and e-mails
 * included, and reading it back with Gson, which sets the fields by reflection. The creator must
 * read the one string the writer put, so any change to the write side must be mirrored there.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A user's profile.
 */
data class UserSchema(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("account_type")
    var accountType: String? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("profile_pic_url")
    var profilePicUrl: String? = null,
    @SerializedName("phone_numbers")
    var phoneNumbers: ArrayList<PhoneNumber>? = null,
    @SerializedName("emails")
    var emails: ArrayList<Email>? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSchema> {
        override fun createFromParcel(parcel: Parcel): UserSchema {
            // Reads exactly one string, matching the single write; field order plays no part
            // because the JSON keys carry the serialized names.
            return Gson().fromJson(parcel.readString(), UserSchema::class.java)
        }

        override fun newArray(size: Int): Array<UserSchema?> {
            return arrayOfNulls(size)
        }
    }
}
