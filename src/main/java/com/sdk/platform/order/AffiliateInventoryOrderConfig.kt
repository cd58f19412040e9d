/*
 * Carries one optional force_reassignment flag that Gson maps from JSON and that can be moved
 * through an Android Parcel. The reader and writer share one layout: a presence int, then the flag
 * as 1 or 0 only when it is present.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AffiliateInventoryOrderConfig(
    @SerializedName("force_reassignment")
    private var forceReassignment: Boolean?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<AffiliateInventoryOrderConfig> {
        override fun createFromParcel(parcel: Parcel): AffiliateInventoryOrderConfig {
            return AffiliateInventoryOrderConfig(
                parcel.readInt() .let { if (it== 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<AffiliateInventoryOrderConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        forceReassignment?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }
    override fun describeContents(): Int {
        return 0
    }
}
