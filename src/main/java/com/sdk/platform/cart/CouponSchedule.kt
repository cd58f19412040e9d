/*
 * Coupon schedule with start, end and cron strings, a duration and a list of next-schedule maps,
 * filled by Gson and passed through a Parcel. writeToParcel and the Parcel constructor walk the
 * fields in one order, with an Int presence flag before the list and before duration. Each map
 * goes out as its size and then key/value pairs, with values going through Parcel.writeValue.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponSchedule(
    @SerializedName("end")
    private val end: String?=null,

    @SerializedName("start")
    private val start: String?=null,

    @SerializedName("next_schedule")
    private val nextSchedule: ArrayList<HashMap<String, Any?>>?=null,

    @SerializedName("cron")
    private val cron: String?=null,

    @SerializedName("duration")
    private val duration: Int?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null
        else ArrayList<HashMap<String,Any?>>().apply {
            // Reads the list size, then each map's size and that many pairs; values load with this
            // class's class loader.
            for(i in 0 until parcel.readInt()){
                val mapSize = parcel.readInt()
                add(HashMap<String, Any?>(mapSize).apply {
                    for(j in 0 until mapSize)
                        (this as MutableMap<String?, Any?>)[parcel.readString()] = parcel.readValue(CouponSchedule::class.java.classLoader)
                })
            }
        },
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(end)
        parcel.writeString(start)
        if(nextSchedule == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, a present list of one map with two entries writes 1, 1, 2, then two key
            // and value pairs.
            parcel.writeInt(nextSchedule.size)
            for(i in 0 until nextSchedule.size){
                parcel.writeInt(nextSchedule[i].size)
                val iterator = nextSchedule[i].iterator()
                for(j in iterator){
                    parcel.writeString(j.key)
                    parcel.writeValue(j.value)
                }
            }
        }
        parcel.writeString(cron)
        // A null duration writes only 0.
        if(duration == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponSchedule> {
        override fun createFromParcel(parcel: Parcel): CouponSchedule {
            return CouponSchedule(parcel)
        }

        override fun newArray(size: Int): Array<CouponSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
