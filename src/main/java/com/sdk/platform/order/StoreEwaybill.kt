/*
 * Holds whether e-way bills are enabled for a store, mapped by Gson and sent through a Parcel as a
 * flag int followed, when non-null, by 1 or 0.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreEwaybill(
    @SerializedName("enabled") private val enabled: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoreEwaybill> {
        override fun createFromParcel(parcel: Parcel): StoreEwaybill {
            return StoreEwaybill(parcel)
        }

        override fun newArray(size: Int): Array<StoreEwaybill?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a null value writes only the 0 flag; otherwise the 1 flag, then the value
        parcel.writeInt(if(enabled == null)0 else {
            parcel.writeInt(1)
            if(enabled) 1 else 0
        })
    }
}
