package com.galsavik.valnodor.search.model

import android.os.Parcel
import android.os.Parcelable

data class SearchViewTypes(
    val id: Int,
    val type: String
) : Parcelable {
    /**
     * Must read an int then a string, matching writeToParcel's order; a null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR routes Android's unparceling through the Parcel constructor above.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchViewTypes> {
            override fun createFromParcel(parcel: Parcel): SearchViewTypes {
                return SearchViewTypes(parcel)
            }

            override fun newArray(size: Int): Array<SearchViewTypes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
