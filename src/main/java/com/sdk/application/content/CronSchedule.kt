/*
 * Holds an optional cron expression with start, end and duration values, which Gson reads from
 * JSON and Android sends between components as a Parcelable. The three strings are written first,
 * with writeString keeping null, and duration follows behind a 0/1 presence int. createFromParcel
 * must read the fields in that same order.
 */
package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Schema for CronSchedule
 *
 */
data class CronSchedule(
        @SerializedName("cron")
        var cron: String? = null,

        @SerializedName("start")
        var start: String? = null,

        @SerializedName("end")
        var end: String? = null,

        @SerializedName("duration")
        var duration: Double? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(this.cron)

        out.writeString(this.start)

        out.writeString(this.end)

        val duration = this.duration
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(duration)
        }
    }

    companion object CREATOR: Parcelable.Creator<CronSchedule> {
        override fun createFromParcel(parcel: Parcel): CronSchedule {
        val pCron: String? = parcel.readString()

        val pStart: String? = parcel.readString()

        val pEnd: String? = parcel.readString()

        // A marker of 0 means duration was null, so no double follows. A duration of 1.5 is stored
        // as 1 then 1.5.
        val pDuration: Double? =  if (parcel.readInt() == 0)  null else   parcel.readDouble()

        return CronSchedule(
                    pCron,
                    pStart,
                    pEnd,
                    pDuration

            )
        }

        override fun newArray(size: Int): Array<CronSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
