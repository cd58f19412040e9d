/*
 * Holds one optional user-agent string and copies it through an Android Parcel as a single
 * nullable string entry, so writing and reading stay one call each.
 */
package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreatedOn(
    @SerializedName("user_agent")
    val userAgent: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userAgent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatedOn> {
        override fun createFromParcel(parcel: Parcel): CreatedOn {
            // Reads back the one string writeToParcel wrote; a null that was written comes back as
            // null.
            return CreatedOn(parcel.readString())
        }

        override fun newArray(size: Int): Array<CreatedOn?> {
            return arrayOfNulls(size)
        }
    }
}
