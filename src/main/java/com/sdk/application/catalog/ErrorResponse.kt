/*
 * Holds one optional error string, read by Gson from the JSON key "error", and carries it between
 * Android components as a Parcelable that writes and reads only that one string.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error")
    private val error: String?
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel wrote, so a null error written there comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return ErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
