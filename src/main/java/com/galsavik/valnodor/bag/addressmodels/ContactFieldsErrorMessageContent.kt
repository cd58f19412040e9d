/*
 * Holds three contact-field error texts that Gson reads from JSON under the keys in each
 * SerializedName, and passes them between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order, because a Parcel stores values by position, not
 * by name.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContactFieldsErrorMessageContent(
    @SerializedName("errorMessage1")
    val errorMessage1: String? = "",
    @SerializedName("errorMessage2")
    val errorMessage2: String? = "",
    @SerializedName("errorMessage3")
    val errorMessage3: String? = ""
) : Parcelable {

    /**
     * Writes fields 1 to 3 in constructor order. A null field goes in as null and comes back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage1)
        parcel.writeString(errorMessage2)
        parcel.writeString(errorMessage3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactFieldsErrorMessageContent> {
        override fun createFromParcel(parcel: Parcel): ContactFieldsErrorMessageContent {
            return ContactFieldsErrorMessageContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactFieldsErrorMessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
