/*
 * Wraps a single optional id string that Gson maps from the "id" key. As a Parcelable, it writes
 * and reads only that string, which Parcel stores with null preserved, so no presence marker is
 * needed.
 */
package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Schema for CreatedBySchema
 *
 */
data class CreatedBySchema(
        @SerializedName("id")
        var id: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(this.id)
    }

    companion object CREATOR: Parcelable.Creator<CreatedBySchema> {
        override fun createFromParcel(parcel: Parcel): CreatedBySchema {
        val pId: String? = parcel.readString()

        return CreatedBySchema(
                    pId

            )
        }

        override fun newArray(size: Int): Array<CreatedBySchema?> {
            return arrayOfNulls(size)
        }
    }
}
