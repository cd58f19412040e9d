/*
 * Holds a nullable list of link strings, filled by Gson from the JSON key "links", and moves it
 * through an Android Parcel as one string list that the nested creator rebuilds.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UMDJs(@SerializedName("links") private val links: java.util.ArrayList<String>?):Parcelable {
    class LinkListCreator: Parcelable.Creator<UMDJs> {
        override fun createFromParcel(parcel: Parcel): UMDJs {
            // A null list written by writeToParcel comes back as null here, so null survives the
            // round trip.
            return UMDJs(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<UMDJs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(links)
    }

    override fun describeContents(): Int {    return  0 }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UMDJs> = LinkListCreator()
    }
}
