/*
 * Holds one weekday's open flag, weekday name and opening and closing timings, mapped from JSON by
 * Gson field names and passed between Android components as a Parcel. writeToParcel writes the
 * fields in a fixed order. Each nullable field other than the string gets an int marker first.
 * DayWiseParcelCreator reads them back in exactly that order, so any change to one side must be
 * mirrored in the other.
 */
package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

// Opening and closing timings of a location for one weekday
data class LocationDayWiseSerializer(
    @SerializedName("open")
    private val open: Boolean?,
    @SerializedName("weekday")
    private val weekday: String?,
    @SerializedName("opening")
    private val opening: LocationTimingSerializer?,
    @SerializedName("closing")
    private val closing: LocationTimingSerializer?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker of 0 alone means null; otherwise 1 is followed by the flag as 1 or 0, so
        // open=false writes 1,0 and null writes only 0.
        if (open == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (open) 1 else 0)
        }
        // writeString records null itself, so weekday needs no presence marker.
        dest.writeString(weekday)
        if (opening == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested timing appends its own fields inline; the reader rebuilds it through
            // LocationTimingSerializer.CREATOR at this same position.
            opening.writeToParcel(dest, flags)
        }
        if (closing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            closing.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDayWiseSerializer> = DayWiseParcelCreator()
    }

    class DayWiseParcelCreator : Creator<LocationDayWiseSerializer> {
        override fun createFromParcel(source: Parcel): LocationDayWiseSerializer {
            // Named arguments are evaluated top to bottom, so each readInt consumes a marker
            // before its value, keeping reads in step with writeToParcel.
            return LocationDayWiseSerializer(
                open = if (source.readInt() == 0) null else source.readInt() != 0,
                weekday = source.readString(),
                opening = if (source.readInt() == 0) null else LocationTimingSerializer.CREATOR.createFromParcel(source),
                closing = if (source.readInt() == 0) null else LocationTimingSerializer.CREATOR.createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<LocationDayWiseSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
