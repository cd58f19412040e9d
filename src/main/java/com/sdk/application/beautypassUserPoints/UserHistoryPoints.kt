/*
 * UserHistoryPoints is the top-level response: a list of points entries plus the paging state,
 * with @Keep preventing it from being stripped or renamed during shrinking. It parcels the list as
 * a count followed by each Item's fields inline, then the Page, and its creator reverses that
 * exactly.
 */
package com.sdk.application.beautypassUserPoints

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserHistoryPoints(
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("page")
        val page: Page
) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
                // Item count first, then each item written inline
                out.writeInt(items.size)
                for (item in items) {
                        item.writeToParcel(out, flags)
                }
                // Page comes last, so the reader must consume every counted item before it. For
                // two items the layout is 2, Item, Item, Page.
                page.writeToParcel(out, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UserHistoryPoints> = UserHistoryPointsCreator()
        }

        class UserHistoryPointsCreator : Parcelable.Creator<UserHistoryPoints> {
                override fun createFromParcel(parcel: Parcel): UserHistoryPoints {
                        val count = parcel.readInt()
                        // The count sizes the list up front. A count of zero yields an empty list,
                        // and the Page is read next.
                        val list = ArrayList<Item>(count)
                        repeat(count) {
                                list.add(Item.CREATOR.createFromParcel(parcel))
                        }
                        return UserHistoryPoints(
                                list,
                                Page.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<UserHistoryPoints?> {
                        return arrayOfNulls(size)
                }
        }
}
