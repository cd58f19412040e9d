/*
 * Wraps one nullable multi-store flag parsed from JSON and parcels it as up to two ints: a
 * presence flag, then 1 or 0 for the Boolean.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulkBundleRestriction(
    @SerializedName("multi_store_allowed") private val multiStoreAllowed: Boolean?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (multiStoreAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val value = if (multiStoreAllowed == true) 1 else 0
            dest.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkBundleRestriction> = BulkBundleRestrictionCreator()
    }

    class BulkBundleRestrictionCreator : Parcelable.Creator<BulkBundleRestriction> {
        override fun createFromParcel(source: Parcel): BulkBundleRestriction {
            // A leading 0 restores null. Otherwise any nonzero second int reads as true, so writes
            // of 1,1 give true and 1,0 give false.
            return BulkBundleRestriction(
                if (source.readInt() == 0) null else source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BulkBundleRestriction?> {
            return arrayOfNulls(size)

        }
    }
}
