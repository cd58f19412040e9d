/*
 * Holds ten named error texts for an address form, such as empty-field, incorrect phone number or
 * pincode, email and special-character errors. Gson fills the fields from JSON under the
 * SerializedName keys. As a Parcelable, it is flattened by writeToParcel and rebuilt by the
 * CREATOR, and both rely on the same fixed field sequence. Every field is nullable, so a value
 * missing after a parcel round trip is null, not the empty-string default.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson's reflection and the
 * CREATOR lookup depend on.
 */
@Keep
data class ErrorMessageContent(
    @SerializedName("addressEmptyError")
    val addressEmptyError: String? = "",
    @SerializedName("cityEmptyError")
    val cityEmptyError: String? = "",
    @SerializedName("emailError")
    val emailError: String? = "",
    @SerializedName("nameEmptyError")
    val nameEmptyError: String? = "",
    @SerializedName("phoneNumberEmptyError")
    val phoneNumberEmptyError: String? = "",
    @SerializedName("phoneNumberIncorrectError")
    val phoneNumberIncorrectError: String? = "",
    @SerializedName("pincodeEmptyError")
    val pincodeEmptyError: String? = "",
    @SerializedName("pincodeIncorrectError")
    val pincodeIncorrectError: String? = "",
    @SerializedName("specialCharacterError")
    val specialCharacterError: String? = "",
    @SerializedName("stateEmptyError")
    val stateEmptyError: String? = ""
) : Parcelable {

    /**
     * The write order matches the constructor order. For example, the fifth write is
     * phoneNumberEmptyError, so the fifth readString in createFromParcel must fill the fifth
     * constructor parameter.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressEmptyError)
        parcel.writeString(cityEmptyError)
        parcel.writeString(emailError)
        parcel.writeString(nameEmptyError)
        parcel.writeString(phoneNumberEmptyError)
        parcel.writeString(phoneNumberIncorrectError)
        parcel.writeString(pincodeEmptyError)
        parcel.writeString(pincodeIncorrectError)
        parcel.writeString(specialCharacterError)
        parcel.writeString(stateEmptyError)
    }

    /**
     * Zero means no special contents such as file descriptors, because every field is a plain
     * string.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorMessageContent> {
        /**
         * Passes positional arguments in declaration order, so each readString lines up with the
         * matching write in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ErrorMessageContent {
            return ErrorMessageContent(
                parcel.readString(),
                parcel.readString(),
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

        override fun newArray(size: Int): Array<ErrorMessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
