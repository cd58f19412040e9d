/*
 * Carries a schedule's duration, its start and end strings and its cron string as Gson maps them
 * from JSON, and flattens them into an Android Parcel. writeToParcel and the parcel constructor
 * share one field order: the duration flag and value, then end, start and cron. Changing one
 * without the other shifts every later read.
 */
package com.sdk.application.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Schedule(
    @SerializedName("duration")
    private var duration: Int?,
    @SerializedName("end")
    private var end: String?,
    @SerializedName("start")
    private var start: String?,
    @SerializedName("cron")
    private var cron: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel) = Schedule(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Schedule?>(size)
    }

    /**
     * Duration uses a presence flag because Parcel has no nullable int. A null duration writes
     * only 0, while a duration of 5 writes 1 and then 5.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?) = when {
        this === other -> true

        other !is Schedule -> false

        this.duration != other.duration -> false

        this.end != other.end -> false

        this.start != other.start -> false

        this.cron != other.cron -> false

        else -> true
    }

    /**
     * Combines the fields in declaration order with the multiplier 31, counting a null as 0. Two
     * schedules that are equal under equals therefore get the same hash; for example, all fields
     * null gives 0.
     */
    override fun hashCode(): Int {
        var result = this.duration?.hashCode() ?: 0
        result = 31 * result + (this.end?.hashCode() ?: 0)
        result = 31 * result + (this.start?.hashCode() ?: 0)
        result = 31 * result + (this.cron?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Schedule(" +
                "duration=${this.duration}, " +
                "end=${this.end}, " +
                "start=${this.start}, " +
                "cron=${this.cron})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.duration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(this.end)
        parcel.writeString(this.start)
        parcel.writeString(this.cron)
    }
}
