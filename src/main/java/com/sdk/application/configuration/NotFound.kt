/*
 * Holds a not-found message from JSON and passes it through a Parcel as one nullable string.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotFound(
    @SerializedName("message")val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null message round-trips as null because writeString and readString both handle null.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotFound> {
        override fun createFromParcel(parcel: Parcel): NotFound {
            return NotFound(parcel.readString())
        }

        override fun newArray(size: Int): Array<NotFound?> {
            return arrayOfNulls(size)
        }
    }
}
