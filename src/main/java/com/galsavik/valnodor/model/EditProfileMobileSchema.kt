/*
 * Carries the profile form's number and country code through a Parcel. Both strings are written
 * and read in one fixed order, and null values survive the round trip.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The number the profile form sends with its country code.
 */
class EditProfileMobileSchema(
    @SerializedName("mobile")
    var mobileNumber: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null
) : Parcelable {

    /**
     * Writes mobileNumber and then countryCode. createFromParcel reads them back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditProfileMobileSchema> {
        override fun createFromParcel(parcel: Parcel): EditProfileMobileSchema {
            // Kotlin evaluates arguments left to right, so the first readString fills mobileNumber
            // and the second fills countryCode.
            return EditProfileMobileSchema(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<EditProfileMobileSchema?> {
            return arrayOfNulls(size)
        }
    }
}
