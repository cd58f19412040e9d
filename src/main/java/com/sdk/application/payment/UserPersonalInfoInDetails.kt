/*
 * Holds a user's personal and identity details, filled by Gson from the JSON keys in each
 * SerializedName and passable between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the sixteen fields in the same declaration order. The order is eleven
 * strings, then emailVerified, addressAsPerId and mobileVerified behind presence flags, then phone
 * and email. The nested KYCAddress is written by its own writeToParcel and read back by
 * KYCAddress.CREATOR, so this class depends on that type reading exactly the values it wrote.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * A data class representing User Personal Info. It consists of firstName, voterId, gender, dob, passport,
 * fathersName, mothersName, middleName, lastName, pan, drivingLicense, emailVerified, addressAsPerId,
 * mobileVerified, phone and email
 */

data class UserPersonalInfoInDetails(

    @field: SerializedName("first_name") private val firstName: String?,

    @field: SerializedName("voter_id") private val voterId: String?,

    @field: SerializedName("gender") private val gender: String?,

    @field: SerializedName("dob") private val dob: String?,

    @field: SerializedName("passport") private val passport: String?,

    @field: SerializedName("fathers_name") private val fathersName: String?,

    @field: SerializedName("mothers_name") private val mothersName: String?,

    @field: SerializedName("middle_name") private val middleName: String?,

    @field: SerializedName("last_name") private val lastName: String?,

    @field: SerializedName("pan") private val pan: String?,

    @field: SerializedName("driving_license") private val drivingLicense: String?,

    @field:  SerializedName("email_verified")  private val emailVerified :  Boolean?,

    @field: SerializedName("address_as_per_id") private val addressAsPerId : KYCAddress?,

    @field: SerializedName("mobile_verified") private val mobileVerified:Boolean?,

    @field: SerializedName("phone") private val phone:String?,

    @field: SerializedName("email") private val email:String?

) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else KYCAddress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),

    ) {
    }

    /**
     * Returns 0, so this class reports no file-descriptor contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read at the same slot in the Parcel constructor, so a new
     * field has to be added to both at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(voterId)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(passport)
        parcel.writeString(fathersName)
        parcel.writeString(mothersName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(pan)
        parcel.writeString(drivingLicense)
        // emailVerified = true writes 1 then 1; null writes only 0, and the constructor then reads
        // no value int for it.
        if (emailVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailVerified) 1 else 0)
        }
        // The flag lets a null address skip the nested write entirely; when the address is
        // present, flags is passed through unchanged to KYCAddress.
        if (addressAsPerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // If KYCAddress wrote more or fewer values than its creator reads, mobileVerified,
            // phone and email would all be read from the wrong positions.
            addressAsPerId.writeToParcel(parcel, flags)
        }
        if (mobileVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mobileVerified) 1 else 0)
        }
        parcel.writeString(phone)
        parcel.writeString(email)

    }


    /**
     * createFromParcel delegates to the Parcel constructor, the same pattern the constructor uses
     * through KYCAddress.CREATOR for the nested address; newArray gives an all-null array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<UserPersonalInfoInDetails> {
        override fun createFromParcel(parcel: Parcel): UserPersonalInfoInDetails {
            return UserPersonalInfoInDetails(parcel)
        }

        override fun newArray(size: Int): Array<UserPersonalInfoInDetails?> {
            return arrayOfNulls(size)
        }
    }


}
