/*
 * Holds an optional min and max integer pair, named for JSON by Gson and carried between Android
 * components as a Parcelable. writeToParcel and the nested creator must agree on field order, max
 * before min, with each value behind a presence flag.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ShipmentTimeStamp(
    max: Int?,
    min: Int?
) : Parcelable {
    /**
     * Maximum value of the time range.
     */
    @SerializedName("max")
    private var max: Int? = max

    /**
     * Minimum value of the time range.
     */
    @SerializedName("min")
    private var min: Int? = min

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentTimeStamp> = ShipmentTimeStampCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShipmentTimeStamp) return false
        if (max != other.max) return false
        if (min != other.min) return false
        return true
    }

    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        // Nulls count as 0, so for max=5 and min=3 the result is 31*5+3 = 158.
        result = 31 * result + (min?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShipmentTimeStamp(max=" + max + ", min=" + min + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is written as a 1 flag plus its value, or as a lone 0 when null, so max=7 and
        // min=null writes 1, 7, 0.
        max?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        min?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    class ShipmentTimeStampCreator : Parcelable.Creator<ShipmentTimeStamp> {
        override fun createFromParcel(source: Parcel): ShipmentTimeStamp {
            // The flag read first decides whether a value follows, so these reads must stay in the
            // writer's order.
            val max: Int? = if (source.readInt() == 0) null else source.readInt()
            val min: Int? = if (source.readInt() == 0) null else source.readInt()
            return ShipmentTimeStamp(max, min)
        }

        override fun newArray(size: Int): Array<ShipmentTimeStamp?> {
            return arrayOfNulls(size)
        }
    }
}
