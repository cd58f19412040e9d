/*
 * Holds an optional email value that Gson maps from the JSON key "email", and passes it through an
 * Android Parcel as a single nullable string.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

data class RecipientHeaders(

    @com.google.gson.annotations.SerializedName("email")
    private var email: String?

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        it.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<RecipientHeaders> {

        /**
         * Reads back the one string that writeToParcel wrote, so a null email comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): RecipientHeaders = RecipientHeaders(parcel.readString())
        override fun newArray(size: Int): Array<RecipientHeaders?> = arrayOfNulls(size)
    }
}
