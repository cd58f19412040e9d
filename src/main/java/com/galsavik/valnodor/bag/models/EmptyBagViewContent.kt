/*
 * Describes an empty-bag screen: an icon asset, a title, a view identifier and an optional list of
 * ShoppingButtonView items, filled by Gson and carried through a Parcel. Each list item is written
 * by its own writeToParcel and read back by its own CREATOR, so read and write order must match at
 * both levels.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class EmptyBagViewContent(
    @SerializedName("bagIconAsset")
    val bagIconAsset: String? = "",
    @SerializedName("shoppingButtonView")
    val shoppingButtonView: List<ShoppingButtonView>? = listOf(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("viewIdentifier")
    val viewIdentifier: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // Presence flag, then size, then each item
        if (parcel.readInt() == 0) {
            null
        } else {
            // Two buttons are written as 1, 2, then each button's own fields; an empty list writes
            // 1, 0 and comes back empty rather than null.
            val size = parcel.readInt()
            val list = ArrayList<ShoppingButtonView>(size)
            // The loop must consume exactly size items, or the two trailing strings are read from
            // the wrong place.
            for (i in 0 until size) {
                list.add(ShoppingButtonView.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bagIconAsset)
        // Presence flag, then size, then each item
        if (shoppingButtonView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shoppingButtonView.size)
            for (view in shoppingButtonView) {
                view.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        parcel.writeString(viewIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmptyBagViewContent> {
        override fun createFromParcel(parcel: Parcel): EmptyBagViewContent {
            return EmptyBagViewContent(parcel)
        }

        override fun newArray(size: Int): Array<EmptyBagViewContent?> {
            return arrayOfNulls(size)
        }

    }
}
