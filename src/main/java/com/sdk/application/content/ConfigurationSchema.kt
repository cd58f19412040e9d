/*
 * Holds four optional settings that Gson maps from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: sleepTime, startOnLaunch, duration, then slideDirection.
 */
package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Schema for ConfigurationSchema
 *
 */
data class ConfigurationSchema(
        @SerializedName("sleep_time")
        var sleepTime: Int? = null,

        @SerializedName("start_on_launch")
        var startOnLaunch: Boolean? = null,

        @SerializedName("duration")
        var duration: Int? = null,

        @SerializedName("slide_direction")
        var slideDirection: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number or flag is written as a presence int (0 for null, 1 for set) followed
     * by its value. For example, sleepTime = 5 writes 1 then 5, while a null sleepTime writes a
     * lone 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        val sleepTime = this.sleepTime
        if (sleepTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sleepTime)
        }

        val startOnLaunch = this.startOnLaunch
        if (startOnLaunch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, with 1 for true and 0 for false.
            out.writeInt(if (startOnLaunch != false) 1 else 0)
        }

        val duration = this.duration
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(duration)
        }

        // writeString records null itself, so this field needs no presence marker.
        out.writeString(this.slideDirection)
    }

    companion object CREATOR: Parcelable.Creator<ConfigurationSchema> {
        override fun createFromParcel(parcel: Parcel): ConfigurationSchema {
            // The first readInt is the presence marker, and the value is read only when that
            // marker is nonzero.
            val pSleepTime: Int? =  if (parcel.readInt() == 0) null else   parcel.readInt()

            val pStartOnLaunch: Boolean?  =  if (parcel.readInt() == 0) null else   (parcel.readInt() != 0)

            val pDuration: Int? =  if (parcel.readInt() == 0) null else   parcel.readInt()

            val pSlideDirection: String? = parcel.readString()

            return ConfigurationSchema(
                    pSleepTime,
                    pStartOnLaunch,
                    pDuration,
                    pSlideDirection

            )
        }

        override fun newArray(size: Int): Array<ConfigurationSchema?> {
            return arrayOfNulls(size)
        }
    }
}
