/*
 * Holds an optional list of Page items from the JSON key "pages", exposed through getPages. It
 * parcels the list as a presence flag, a count and each Page in list order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Preset(
    @SerializedName("pages")
    private val pages: ArrayList<Page>?
) : Parcelable {
    /**
     * Each Page parcels its own nested Section list, so every createFromParcel call must consume a
     * whole Page before the next one begins. A null list reads back as null, and an empty one as
     * an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<Page>().apply {
            repeat(parcel.readInt()) { add(Page.CREATOR.createFromParcel(parcel)) }
        }
    )

    fun getPages(): ArrayList<Page>? = pages

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages.size)
            pages.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Preset> {
        override fun createFromParcel(parcel: Parcel): Preset {
            return Preset(parcel)
        }

        override fun newArray(size: Int): Array<Preset?> {
            return arrayOfNulls(size)
        }
    }
}
