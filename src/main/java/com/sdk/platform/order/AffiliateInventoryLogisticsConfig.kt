/*
 * Holds one optional dp_assignment flag that Gson fills from JSON and that can be passed through
 * an Android Parcel. The writer sends a presence int and then, only when the flag is set, the flag
 * itself as an int, and createFromParcel reads the same layout back.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AffiliateInventoryLogisticsConfig(
    @SerializedName("dp_assignment")
    private var dpAssignment: Boolean?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<AffiliateInventoryLogisticsConfig> {
        override fun createFromParcel(parcel: Parcel): AffiliateInventoryLogisticsConfig {
            return AffiliateInventoryLogisticsConfig(
                parcel.readInt() .let { if (it== 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<AffiliateInventoryLogisticsConfig?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes a single 0, true writes 1 then 1, and false writes 1 then 0, so null, false
        // and true all survive the round trip.
        dpAssignment?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
