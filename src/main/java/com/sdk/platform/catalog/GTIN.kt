/*
 * Represents a GTIN entry with its type, its value and a primary flag, mapped by Gson and made
 * Parcelable. Two strings are written first, then the nullable primary flag.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GTIN(

    @SerializedName("gtin_type")
    private var gtinType: String?,

    @SerializedName("gtin_value")
    private var gtinValue: String?,

    @SerializedName("primary")
    private var primary: Boolean?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gtinType)
        parcel.writeString(gtinValue)
        // A null flag writes a single 0. Otherwise the code writes 1, then 1 or 0. So true is
        // stored as 1,1, false as 1,0 and null as 0 alone, which matches the constructor's
        // two-step read.
        primary.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GTIN> {
        override fun createFromParcel(parcel: Parcel): GTIN {
            return GTIN(parcel)
        }

        override fun newArray(size: Int): Array<GTIN?> {
            return arrayOfNulls(size)
        }
    }
}
