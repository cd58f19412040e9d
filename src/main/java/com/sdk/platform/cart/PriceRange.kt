package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a range for price values.
 *
 * @property max The maximum value in the price range.
 * @property min The minimum value in the price range.
 */
data class PriceRange(
    @SerializedName("max")
     val max: Int?,
    @SerializedName("min")
     val min: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceRange> = PriceRangeCreator()
    }

    /**
     * Creator class for [PriceRange].
     * Used for creating instances of [PriceRange] from a [Parcel] or an array of [PriceRange].
     */
    class PriceRangeCreator : Parcelable.Creator<PriceRange> {
        /**
         * Creates a [PriceRange] instance from a given [Parcel].
         *
         * @param parcel The [Parcel] to create the instance from.
         * @return A new instance of [PriceRange] created from the provided [Parcel].
         */
        override fun createFromParcel(parcel: Parcel): PriceRange {
            // Each bound is read as a presence int followed by the value, max first and then min,
            // matching writeToParcel.
            return PriceRange(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Creates an array of [PriceRange] instances with a specified size.
         *
         * @param size The size of the array to create.
         * @return An array of [PriceRange] instances with the specified size.
         */
        override fun newArray(size: Int): Array<PriceRange?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null bound is written as a single 0 with no value, so a bound of 0 stays distinct from an
     * absent one. For example, max 500 and min null become the ints 1, 500, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
    }
}
