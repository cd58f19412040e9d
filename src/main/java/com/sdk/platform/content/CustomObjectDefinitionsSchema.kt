/*
 * Holds a list of custom object entries plus a Page value and moves them through an Android
 * Parcel. writeToParcel writes a presence flag and a count for the list, then a flag and the Page.
 * The private constructor, reached through CREATOR, reads them back in that same order, so both
 * sides must change together.
 */
package com.sdk.platform.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class CustomObjectDefinitionsSchema(
    @SerializedName("items") private val items: ArrayList<CustomObjectEntry>? = null,
    @SerializedName("page") private val page: Page? = null
) : Parcelable {
    /**
     * Reads what writeToParcel wrote: a flag of 0 means null; otherwise a count follows, then that
     * many entries, each decoded by CustomObjectEntry.CREATOR.
     */
    private constructor(`in`: Parcel) : this(
        if (`in`.readInt() == 0) null else ArrayList<CustomObjectEntry>().apply {
            val size = `in`.readInt()
            for (i in 0 until size) {
                add(CustomObjectEntry.CREATOR.createFromParcel(`in`))
            }
        },
        if (`in`.readInt() != 0) Page.CREATOR.createFromParcel(`in`) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (items == null) {
            dest.writeInt(0)
        } else {
            // For two items this writes 1, 2, then both entries; a null list writes just 0, and an
            // empty list writes 1, 0.
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            page.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomObjectDefinitionsSchema> =
            CustomObjectDefinitionsSchemaCreator()
    }

    class CustomObjectDefinitionsSchemaCreator :
        Parcelable.Creator<CustomObjectDefinitionsSchema> {
        override fun createFromParcel(`in`: Parcel): CustomObjectDefinitionsSchema {
            return CustomObjectDefinitionsSchema(`in`)
        }

        override fun newArray(size: Int): Array<CustomObjectDefinitionsSchema?> {
            return arrayOfNulls(size)
        }
    }

}
