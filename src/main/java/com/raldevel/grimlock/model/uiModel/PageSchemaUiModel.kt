/*
 * Flattens a page description into a Parcel and rebuilds it: writeToParcel writes a flagged list
 * of string-keyed maps, a path string, a flagged DateMetaUiModel, four strings, a tag list and two
 * more strings, and the Parcel constructor reached through CREATOR reads the same sequence back.
 * Both sides share one field order, so adding or moving a field needs matching edits in each.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class PageSchemaUiModel(
    private val content: ArrayList<HashMap<String, Any?>>?,
    private val contentPath: String?,
    private val dateMeta: DateMetaUiModel?,
    private val description: String?,
    private val orientation: String?,
    private val slug: String?,
    private val tags: ArrayList<String>?,
    private val title: String?,
    private val type: String?,
) : Parcelable {
    internal constructor(parcel: Parcel) : this(
        // a leading 0 marks missing content, else a count of maps follows
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count sizes the list up front, so content holding two maps arrives as [1, 2]
            // followed by the first map's own entry count.
            val size = parcel.readInt()
            val list = ArrayList<HashMap<String, Any?>>(size)
            repeat(size) {
                val entryCount = parcel.readInt()
                val map = HashMap<String, Any?>(entryCount)
                repeat(entryCount) {
                    // Each entry is a key string followed by a typed value, and readValue uses
                    // this class's loader to rebuild any Parcelable values.
                    map[parcel.readString()!!] = parcel.readValue(PageSchemaUiModel::class.java.classLoader)
                }
                list.add(map)
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() != 0) DateMetaUiModel.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            content.forEach {
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeString(it.key)
                    parcel.writeValue(it.value)
                }
            }
        }
        parcel.writeString(contentPath)
        if (dateMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // DateMetaUiModel is written inline after its flag rather than with writeParcelable,
            // which is why the reader calls its CREATOR directly instead of readParcelable.
            dateMeta.let { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(description)
        parcel.writeString(orientation)
        parcel.writeString(slug)
        parcel.writeStringList(tags)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageSchemaUiModel> {
        override fun createFromParcel(parcel: Parcel): PageSchemaUiModel {
            return PageSchemaUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PageSchemaUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
