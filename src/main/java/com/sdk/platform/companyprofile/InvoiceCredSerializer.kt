/*
 * Holds a username, a password and an optional enabled flag taken from JSON, and moves them
 * through an Android Parcel. Writing and reading follow one order: username, then the enabled
 * slot, then password.
 */
package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceCredSerializer(
    @SerializedName("username")
    private val username: String?,
    @SerializedName("enabled")
    private val enabled: Boolean?,
    @SerializedName("password")
    private val password: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A presence flag precedes the boolean value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        // A nullable Boolean takes one or two ints. Null writes 0 alone, while true writes 1 then
        // 1 and false writes 1 then 0. This keeps null, false and true distinct after a round
        // trip.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceCredSerializer> {
        override fun createFromParcel(parcel: Parcel): InvoiceCredSerializer {
            return InvoiceCredSerializer(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceCredSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
