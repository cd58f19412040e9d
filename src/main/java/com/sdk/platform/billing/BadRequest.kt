/*
 * Holds a JSON error message, read by Gson from the "message" key, and moves it across Parcel
 * boundaries as one nullable string.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadRequest(
    @SerializedName("message")
    private var message: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadRequest> {
        /**
         * Reads back the single string that writeToParcel wrote, so a null message round-trips as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): BadRequest {
            return BadRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<BadRequest?> {
            return arrayOfNulls(size)
        }
    }
}
