/*
 * Holds a remove-item view's title, subtitle, identifier and list of ViewContent entries from
 * JSON, and parcels the list as a presence marker, then a count, then each entry in order.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveItemViewContent(
    @SerializedName("subTitle")
    val subTitle: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("viewContent")
    val viewContent: List<ViewContent>? = listOf(),
    @SerializedName("viewIdentifier")
    val viewIdentifier: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoveItemViewContent> {
        override fun createFromParcel(parcel: Parcel): RemoveItemViewContent {
            return RemoveItemViewContent(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The count read here drives the loop, so it must equal the number of entries
                    // writeToParcel wrote after the marker.
                    val size = parcel.readInt()
                    ArrayList<ViewContent>(size).also { list ->
                        for (i in 0 until size) {
                            list.add(ViewContent.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemoveItemViewContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTitle)
        dest.writeString(title)

        // A list of two entries writes 1, 2, entry, entry, while null writes only 0. An empty list
        // writes 1, 0 and reads back as an empty ArrayList, not null.
        viewContent?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (content in it)
                content.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // viewIdentifier is written after the list, so createFromParcel reads it last, once every
        // entry has been consumed.
        dest.writeString(viewIdentifier)

    }
}
