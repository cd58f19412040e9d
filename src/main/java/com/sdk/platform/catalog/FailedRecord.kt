/*
 * Describes one failed record, holding its identifiers and a message, as a Gson-mapped model that
 * also travels through Android Parcels.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FailedRecord(

    @SerializedName("identifiers")
    private var identifiers: String?,

    @SerializedName("message")
    private var message: String?,
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them. Swapping either side would
     * exchange identifiers and message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifiers)
        parcel.writeString(message)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FailedRecord> {
        override fun createFromParcel(parcel: Parcel): FailedRecord {
            return FailedRecord(parcel)
        }

        override fun newArray(size: Int): Array<FailedRecord?> {
            return arrayOfNulls(size)
        }
    }
}
