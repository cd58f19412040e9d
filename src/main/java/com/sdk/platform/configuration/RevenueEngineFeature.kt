/*
 * Wraps a nullable enabled flag that Gson maps and a Parcel carries as a presence int followed by
 * a value int.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RevenueEngineFeature(@SerializedName("enabled") var enabled: Boolean?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val enabled = this.enabled
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RevenueEngineFeature> {
        override fun createFromParcel(parcel: Parcel): RevenueEngineFeature {
            // The first int separates null (0) from set (1). The second int is read only when the
            // first is nonzero, and any nonzero second int becomes true.
            return RevenueEngineFeature(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RevenueEngineFeature?> {
            return arrayOfNulls(size)
        }
    }

}
