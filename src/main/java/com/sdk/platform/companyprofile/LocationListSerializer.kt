/*
 * Wraps a list of GetLocationSerializer entries with its Page information and makes it parcelable.
 * Each field is preceded by a presence marker, and the list also writes its size before the
 * elements. ListParcelCreator reads the markers, size, elements and page in the same order, so the
 * two sides must stay aligned.
 */
package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class LocationListSerializer(
    @SerializedName("items")
    private val items: java.util.ArrayList<GetLocationSerializer>?,
    @SerializedName("page")
    private val page: Page?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size lets the reader know how many elements follow: two items write 1,2 and then
            // both items, an empty list writes 1,0, and null writes just 0.
            dest.writeInt(items.size)
            for (locationSerializerItem in items) {
                locationSerializerItem.writeToParcel(dest, flags)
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
        val CREATOR: Parcelable.Creator<LocationListSerializer> = ListParcelCreator()
    }

    class ListParcelCreator : Creator<LocationListSerializer> {
        override fun createFromParcel(source: Parcel): LocationListSerializer {
            return LocationListSerializer(
                items = if (source.readInt() == 0) null else source.readInt().let { listSize ->
                    java.util.ArrayList<GetLocationSerializer>(listSize).apply {
                        repeat(listSize) {
                            // Each element consumes its own bytes from source in turn, so element
                            // order matches write order.
                            this.add(GetLocationSerializer.CREATOR.createFromParcel(source))
                        }
                    }
                },
                page = if (source.readInt() == 0) null else Page.CREATOR.createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<LocationListSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
