/*
 * Holds an SMS provider's slug and id, read from the JSON keys "slug" and "_id" by Gson, and is
 * parcelable so Android can pass it between components.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendOtpSmsCommsProvider(
    @SerializedName("slug") var slug: String?,
    @SerializedName("_id") var id: String?
) : Parcelable {
    class Creator : Parcelable.Creator<SendOtpSmsCommsProvider> {
        override fun createFromParcel(parcel: Parcel): SendOtpSmsCommsProvider {
            return SendOtpSmsCommsProvider(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendOtpSmsCommsProvider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Slug goes first and id second, matching the read order in createFromParcel, so reordering
     * only one side would swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
