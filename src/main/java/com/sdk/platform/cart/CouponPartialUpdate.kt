/*
 * Partial coupon update carrying an optional archive flag and an optional CouponSchedule, filled
 * by Gson and passed through a Parcel. Each field is preceded by an Int presence flag; the
 * schedule is nested by calling its own writeToParcel and CouponSchedule.createFromParcel, so the
 * two classes must agree on its layout.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponPartialUpdate(
    @SerializedName("archive")
    private val archive: Boolean?=null,

    @SerializedName("schedule")
    private val schedule: CouponSchedule?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else CouponSchedule.createFromParcel(parcel)
    )

    /**
     * A true archive with no schedule writes 1, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(archive == null) parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(if (archive) 1 else 0)
        }
        if(schedule == null) parcel.writeInt(0)else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponPartialUpdate> {
        override fun createFromParcel(parcel: Parcel): CouponPartialUpdate {
            return CouponPartialUpdate(parcel)
        }

        override fun newArray(size: Int): Array<CouponPartialUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
