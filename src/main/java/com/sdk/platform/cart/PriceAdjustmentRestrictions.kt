package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A data class representing restrictions based on price adjustment.
 *
 * @property postOrder A map containing post-order restrictions.
 */
data class PriceAdjustmentRestrictions(
    @SerializedName("post_order")
     val postOrder: HashMap<String, Any?>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAdjustmentRestrictions> = PriceAdjustmentRestrictionsCreator()
    }

    /**
     * Creator for the [PriceAdjustmentRestrictions] class used by the Parcelable interface.
     */
    class PriceAdjustmentRestrictionsCreator : Parcelable.Creator<PriceAdjustmentRestrictions> {
        /**
         * Creates a [PriceAdjustmentRestrictions] object from a [Parcel].
         *
         * @param parcel The [Parcel] to read data from.
         * @return A new instance of [PriceAdjustmentRestrictions].
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PriceAdjustmentRestrictions {
            // Reads must mirror writeToParcel exactly: a presence int (0 means null), then the
            // entry count, then each key followed by its value.
            return PriceAdjustmentRestrictions(
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { size ->
                        HashMap<String,Any?>(size).apply {
                            // An empty map is written as flag 1 and size 0, so it comes back as an
                            // empty map, not null. readValue is given this class's loader so that
                            // Parcelable values written by writeValue can be resolved.
                            repeat(size) {
                                // Keys are stored as read, without a null check
                                (this as HashMap<String?, Any?>).put(
                                    parcel.readString(),
                                    parcel.readValue(PriceAdjustmentRestrictions::class.java.classLoader)
                                )
                            }
                        }
                    }
            )
        }

        /**
         * Creates an array of [PriceAdjustmentRestrictions] objects with the specified size.
         *
         * @param size The size of the array to create.
         * @return An array of [PriceAdjustmentRestrictions] objects.
         */
        override fun newArray(size: Int): Array<PriceAdjustmentRestrictions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a [Parcel].
     *
     * @param parcel The [Parcel] to write to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (postOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postOrder.size)
            // Each value goes through writeValue, which tags its type. Only value types that
            // Parcel.writeValue supports can be carried in postOrder.
            postOrder.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }
    }
}
