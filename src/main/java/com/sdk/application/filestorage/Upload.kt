/*
 * Pairs an upload URL with an optional expiry and converts both to and from a Parcel.
 * StartResponse writes it inline inside its own parcel.
 */
package com.sdk.application.filestorage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Upload(

    @SerializedName("expiry")
    private val expiry: Int?,

    @SerializedName("url")
    private val url: String?

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null expiry writes only a 0. An expiry of 300 writes 1 in the else branch and then 300
        // through the shared writeInt below, which matches the creator's flag-then-value read.
        val value: Int
        if (expiry == null) {
            value = 0
        } else {
            out.writeInt(1)
            value = expiry
        }
        out.writeInt(value)
        out.writeString(url)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Upload> = UploadCreator()
    }

    class UploadCreator : Parcelable.Creator<Upload> {
        override fun createFromParcel(parcel: Parcel): Upload = Upload(
            expiry = if (parcel.readInt() == 0) null else parcel.readInt(),
            url = parcel.readString()
        )

        override fun newArray(size: Int): Array<Upload?> = arrayOfNulls(size)
    }
}
