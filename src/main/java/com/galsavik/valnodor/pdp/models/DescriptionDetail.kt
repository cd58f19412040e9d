/*
 * Carries three optional strings, named in JSON by Gson annotations, and copies them through an
 * Android Parcel. Both writeToParcel and CREATOR.createFromParcel use the order title, subTitle,
 * viewIdentifier, and changing one order without the other swaps fields on read.
 */
package com.galsavik.valnodor.pdp.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DescriptionDetail(

    @SerializedName("title") val title: String? = "",

    @SerializedName("subTitle") val subTitle: String? = "",

    @SerializedName("viewIdentifier") val viewIdentifier: String? = ""

) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it recreates a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<DescriptionDetail> {
        override fun createFromParcel(parcel: Parcel): DescriptionDetail {
            return DescriptionDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DescriptionDetail?> {
            return arrayOfNulls(size)
        }
    }

 override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(viewIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

}
