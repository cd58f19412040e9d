/*
 * Holds one image address that Gson parses from JSON and carries it inside an Android Parcel; the
 * CREATOR companion rebuilds the object by reading back the single string that writeToParcel
 * wrote.
 */
package com.raldevel.grimlock.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeatureImage (

    @SerializedName(value = "url", alternate = ["secure_url"])
    private var url : String?

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeatureImage> {
        override fun createFromParcel(parcel: Parcel): FeatureImage {
            return FeatureImage(parcel.readString())
        }

        override fun newArray(size: Int): Array<FeatureImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(url)
        }
    }

}
