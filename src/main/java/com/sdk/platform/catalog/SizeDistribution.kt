/*
 * Holds a nullable list of SetSize entries under the JSON key sizes and parcels it as a presence
 * flag, then an element count, then each SetSize writing itself in turn. createFromParcel rebuilds
 * the list by reading the flag, then the count, then calling SetSize.CREATOR that many times. The
 * reader therefore depends on each element consuming exactly what it wrote.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SizeDistribution (
    //region sizes
    @SerializedName("sizes")
    private var sizes: ArrayList<SetSize>?
    //endregion
): Parcelable {

    //region -- Methods
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SizeDistribution) return false
        if(sizes != other.sizes) return false
        return true
    }

    override fun hashCode(): Int {
        return sizes?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SizeDistribution(sizes=$sizes)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The local copy gives a smart-cast non-null list. For example, two sizes write 1, 2,
            // then both entries, while an empty list writes 1, 0 and reads back as an empty list
            // rather than null.
            val sizes = this@SizeDistribution.sizes
            if (sizes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sizes.size)
                for (size in sizes) {
                    size.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SizeDistribution> {

        override fun createFromParcel(parcel: Parcel): SizeDistribution {
            return SizeDistribution(
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<SetSize>(count).apply {
                        repeat(count) {
                            add(SetSize.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SizeDistribution?> {
            return arrayOfNulls(size)
        }

    }
    //endregion
}
