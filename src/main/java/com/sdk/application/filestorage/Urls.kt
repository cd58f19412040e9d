/*
 * Holds a URL, a signed URL and an optional expiry, with Gson key names. In the Parcel form the
 * two strings come first, then expiry as a 0 flag when null or a 1 followed by its value.
 */
package com.sdk.application.filestorage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Urls (


    @SerializedName("url")
    private val url: String?,

    @SerializedName("signed_url")
    private val signedUrl: String?,

    @SerializedName("expiry")
    private val expiry: Int?

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(signedUrl)
        if (expiry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expiry)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Urls> = UrlsCreator()
    }
    class UrlsCreator : Parcelable.Creator<Urls> {
        /**
         * Reads fields in exactly the order they were written. An expiry of 600 arrives as 1, 600
         * and is returned as 600, while a leading 0 gives null without reading further.
         */
        override fun createFromParcel(parcel: Parcel): Urls = Urls(
            url = parcel.readString(),
            signedUrl = parcel.readString(),
            expiry = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<Urls?> = arrayOfNulls(size)
    }
}
