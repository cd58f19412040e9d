/*
 * Holds two free-form maps parsed from JSON, cart conditions and item criteria, and parcels both
 * with the same layout. writeToParcel writes each map as a 0 for null, or as a 1, the entry count,
 * then each key string followed by its value through Parcel.writeValue. BuyRulesCreator reads the
 * two maps back in that same order. Every value must be a type that writeValue supports, and pairs
 * go out in the HashMap's iteration order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BuyRules(
        @SerializedName("cart_conditions") private val cartConditions: HashMap<String, Any?>?,
        @SerializedName("item_criteria") private val itemCriteria: HashMap<String, Any?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cartConditions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size: Int = cartConditions.size
            dest.writeInt(size)
            for ((key, value) in cartConditions) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }
        if (itemCriteria == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size: Int = itemCriteria.size
            dest.writeInt(size)
            for ((key, value) in itemCriteria) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyRules> = BuyRulesCreator()
    }

    class BuyRulesCreator : Parcelable.Creator<BuyRules> {
        override fun createFromParcel(source: Parcel): BuyRules {
            return BuyRules(
                    if (source.readInt() == 0) null
                    else HashMap<String, Any?>().apply {
                        // The count is read once, when the range is built and before any entry is
                        // read. So a count of 2 reads exactly two key/value pairs before the item
                        // criteria flag.
                        for (index in 0 until source.readInt()) {
                            // readValue uses this class's class loader to rebuild any parcelable
                            // or serializable values stored in the map.
                            this[source.readString()!!] = source.readValue(BuyRules::class.java.classLoader)
                        }
                    },
                    if (source.readInt() == 0) null
                    else HashMap<String, Any?>().apply {
                        for (index in 0 until source.readInt()) {
                            this[source.readString()!!] = source.readValue(BuyRules::class.java.classLoader)
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<BuyRules?> {
            return arrayOfNulls(size)
        }
    }
}
