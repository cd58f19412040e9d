/*
 * Holds loyalty criteria decoded by Gson: whether they are active, a time period and an
 * order-count threshold. The fields are parcelled in declaration order, with timePeriod between
 * the two flagged values. createFromParcel must consume them in that same order.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyCriteria(
    @SerializedName("isActive")
    val isActive: Boolean? = false,
    @SerializedName("timePeriod")
    val timePeriod: String? = "",
    @SerializedName("totalOrderCheck")
    val totalOrderCheck: Int? = 0
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isActive) 1 else 0)
        }
        // The String needs no flag because writeString and readString already carry null.
        out.writeString(timePeriod)
        if (totalOrderCheck == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalOrderCheck)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyCriteria> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCriteria {
            return LoyaltyCriteria(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LoyaltyCriteria?> {
            return arrayOfNulls(size)
        }
    }
}
