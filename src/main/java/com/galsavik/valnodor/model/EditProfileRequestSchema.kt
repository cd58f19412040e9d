/*
 * Holds a profile-edit request whose properties Gson maps to snake_case JSON keys, and flattens it
 * into an Android Parcel so it can pass between components. writeToParcel emits the fields in
 * constructor order, and Creator.createFromParcel reads them back by position in that same order.
 * The two methods must therefore change together whenever a property is added, removed or
 * reordered. The nested mobile schema is written inline after a presence flag.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EditProfileRequestSchema(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("mobile")
    var mobile: EditProfileMobileSchema? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("profile_pic_url")
    var profilePicUrl: String? = null,
    @SerializedName("android_hash")
    var androidHash: String? = null,
    @SerializedName("sender")
    var sender: String? = null,
    @SerializedName("register_token")
    var registerToken: String? = null,
) : Parcelable {

    /**
     * The write order here must match the argument order in createFromParcel, or a string would be
     * read back into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // A leading int marks whether the mobile schema follows.
        val mobile = mobile
        if (mobile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The mobile schema writes its own fields straight into this parcel, so reading calls
            // its CREATOR directly rather than going through readParcelable.
            mobile.writeToParcel(parcel, flags)
        }
        parcel.writeString(countryCode)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(profilePicUrl)
        parcel.writeString(androidHash)
        parcel.writeString(sender)
        parcel.writeString(registerToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditProfileRequestSchema> {
        override fun createFromParcel(parcel: Parcel): EditProfileRequestSchema {
            // Kotlin evaluates arguments left to right, so each read takes the next value in
            // written order. For a null mobile, only the 0 flag is consumed before countryCode is
            // read.
            return EditProfileRequestSchema(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EditProfileMobileSchema.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EditProfileRequestSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditProfileRequestSchema> = Creator()
    }
}
