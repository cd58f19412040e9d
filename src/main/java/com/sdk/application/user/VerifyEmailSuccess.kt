/*
 * Wraps one optional message string taken from the JSON key "message". It is made Parcelable by
 * writing and reading that single string.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyEmailSuccess(@SerializedName("message") private var message: String?)  :
        Parcelable
{
    // A null message round-trips as null, because writeString and readString both accept null.
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyEmailSuccess> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailSuccess {
            return VerifyEmailSuccess(parcel)
        }

        override fun newArray(size: Int): Array<VerifyEmailSuccess?> {
            return arrayOfNulls(size)
        }
    }

}
