/*
 * Holds an optional integer max and min bound, read from the JSON keys max and min, and carries
 * them across an Android Parcel. Each bound is written as a presence flag followed by its value,
 * and CREATOR reads them back in the same max-then-min order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttributeSchemaRange(
    @SerializedName("max")
    private var max: Int?,

    @SerializedName("min")
    private var min: Int?,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val max = this.max
        // A 0 flag alone marks null, so for max=10 and min=null the parcel holds 1, 10, 0, and
        // CREATOR reads exactly that sequence.
        if (max == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(max)
        }
        val min = this.min
        if (min == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(min)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeSchemaRange> =
            object : Parcelable.Creator<AttributeSchemaRange> {
                override fun createFromParcel(parcel: Parcel): AttributeSchemaRange {
                    return AttributeSchemaRange(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<AttributeSchemaRange?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
