/*
 * Describes one holiday by title, type and an optional nested date range, parsed from JSON by Gson
 * and carried across an Android Parcel. The parcel layout is an int flag, then the date's own
 * strings when the flag is 1, then title and holidayType.
 */
package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HolidaySchemaSerializer(
    @SerializedName("date")
    private val date: HolidayDateSerializer?,
    @SerializedName("title")
    private val title: String?,
    @SerializedName("holiday_type")
    private val holidayType: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading int flags whether the nested date is present
        if (parcel.readInt() == 0) null else HolidayDateSerializer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A null date writes only 0, so the parcel holds 0, title, holidayType. The reader then goes
     * straight to title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Delegates to the nested object, so its two strings land inline at the point where
            // HolidayDateSerializer's parcel constructor reads them.
            date.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(holidayType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HolidaySchemaSerializer> {
        override fun createFromParcel(parcel: Parcel): HolidaySchemaSerializer {
            return HolidaySchemaSerializer(parcel)
        }

        override fun newArray(size: Int): Array<HolidaySchemaSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
