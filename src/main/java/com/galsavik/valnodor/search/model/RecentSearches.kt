/*
 * Carries a recent-search entry, an int id plus a title, across Android Parcels. writeToParcel
 * writes id then title, the Parcel constructor reads them back in that order, and CREATOR rebuilds
 * instances from that constructor.
 */
package com.galsavik.valnodor.search.model

import android.os.Parcel
import android.os.Parcelable

data class RecentSearches(
    val id: Int = 0,
    val title: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentSearches> {
            override fun createFromParcel(parcel: Parcel): RecentSearches {
                return RecentSearches(parcel)
            }

            override fun newArray(size: Int): Array<RecentSearches?> {
                return arrayOfNulls(size)
            }
        }
    }
}
