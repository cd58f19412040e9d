/*
 * Carries a bulk upload result, a URL and a record count, across an Android Parcel, with the count
 * stored as a presence flag followed by its value.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomObjectEntryBulkUploadResponse(
        @SerializedName("url") private val url: String? = null,
        @SerializedName("total_records") private val totalRecords: Int? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        if (totalRecords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRecords)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin expose its instance as a static CREATOR field,
     * which is where Android looks for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<CustomObjectEntryBulkUploadResponse> {
        override fun createFromParcel(parcel: Parcel): CustomObjectEntryBulkUploadResponse {
            return CustomObjectEntryBulkUploadResponse(parcel)
        }

        override fun newArray(size: Int): Array<CustomObjectEntryBulkUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
