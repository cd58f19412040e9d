/*
 * Wraps an optional list of AvailablePageSchema entries for parceling. The list is written as a
 * presence flag, its length, then each element's own encoding. The creator reads the length and
 * rebuilds that many elements in order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllAvailablePageSchema(
    @SerializedName("pages")
    var pages: ArrayList<AvailablePageSchema>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val pages = this.pages
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two pages the stream is 1, 2, then page one's fields and then page two's; an
            // empty list gives 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(pages.size)
            pages.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllAvailablePageSchema> {
        override fun createFromParcel(parcel: Parcel): AllAvailablePageSchema {
            return AllAvailablePageSchema(
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        ArrayList<AvailablePageSchema>(size).also { list ->
                            for (i in 0 until size) list.add(AvailablePageSchema.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AllAvailablePageSchema?> {
            return arrayOfNulls(size)
        }
    }
}
