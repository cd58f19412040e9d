/*
 * Pairs a display label with its value. Gson fills it from the display and value keys, and it is
 * sent through Android Parcels as two strings.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilerList(

    @SerializedName("display")
    private var display: String?,

    @SerializedName("value")
    private var value: String?,
) : Parcelable {
    /**
     * The order must match writeToParcel: display first, then value. A null string is written and
     * read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilerList> {
        override fun createFromParcel(parcel: Parcel): FilerList {
            return FilerList(parcel)
        }

        override fun newArray(size: Int): Array<FilerList?> {
            return arrayOfNulls(size)
        }
    }
}
