/*
 * Holds one support email entry as value and key strings from JSON and parcels them for Android.
 * InformationSupport writes each list element through writeToParcel and reads it back through
 * CREATOR.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InformationSupportEmail(
    @SerializedName("value") private val value: String?,
    @SerializedName("key") private val key: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Value goes before key, which is the order the constructor reads them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationSupportEmail?> {
        override fun createFromParcel(parcel: Parcel): InformationSupportEmail {
            return InformationSupportEmail(parcel)
        }

        override fun newArray(size: Int): Array<InformationSupportEmail?> {
            return arrayOfNulls(size)
        }
    }
}
