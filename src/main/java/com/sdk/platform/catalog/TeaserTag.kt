/*
 * Holds a tag string and a URL, filled by Gson from the JSON keys "tag" and "url", and copied
 * through an Android Parcel as two strings written and read in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeaserTag(

    @get:JvmName("getTagDt")
    @SerializedName("tag")
    var tag: String? = null,


    @get:JvmName("getUrlDt")
    @SerializedName("url")
    var url: String? = null

) : Parcelable {

    /**
     * Reads tag and then url, which matches the order that writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(tag)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<TeaserTag> {
        override fun createFromParcel(parcel: Parcel): TeaserTag {
            return TeaserTag(parcel)
        }

        override fun newArray(size: Int): Array<TeaserTag?> {
            return arrayOfNulls(size)
        }
    }
}
