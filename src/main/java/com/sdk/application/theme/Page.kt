/*
 * Holds an optional list of Section items and an optional "value" string, both filled by Gson. It
 * parcels them as a flag, the list size and each Section, followed by the value string. Only value
 * has a public getter.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("sections")
    private val sections: ArrayList<Section>?,

    @SerializedName("value")
    private val value: String?
) : Parcelable {
    /**
     * All sections must be read before readString, because the value string sits after the last
     * Section in the parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<Section>().apply { repeat(parcel.readInt()) { add(Section.CREATOR.createFromParcel(parcel)) } },
        parcel.readString()
    )

    fun getValue():String? = value

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sections == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}
