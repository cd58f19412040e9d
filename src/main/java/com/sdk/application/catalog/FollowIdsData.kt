/*
 * Carries three optional lists of integer ids for products, collections and brands, read by Gson
 * from JSON and passed through Android parcels. writeToParcel encodes each list in that fixed
 * order as a presence flag, then a size, then the elements. The Parcel constructor must read them
 * back in the same order, or values land in the wrong list.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowIdsData(
    @SerializedName("products")
    val products: ArrayList<Int>?,
    @SerializedName("collections")
    val collections: ArrayList<Int>?,
    @SerializedName("brands")
    val brands: ArrayList<Int>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // The flag is read first, and when it is 1 the next int is the size; a list [4, 9]
            // arrives as 1, 2, 4, 9, and the lambda then reads 4 and 9.
            if (readInt() == 0) null else List(readInt()) { readInt() }
        }.let { if (it == null) null else ArrayList(it) }
        ,
        parcel.run {
            if (readInt() == 0) null else List(readInt()) { readInt() }
        }.let { if (it == null) null else ArrayList(it) }
        ,
        parcel.run {
            if (readInt() == 0) null else List(readInt()) { readInt() }
        }.let { if (it == null) null else ArrayList(it) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        products.also {
            // Only a 0 flag marks a null list; an empty list writes 1 and then size 0, so null and
            // empty stay distinct after unparcelling.
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { parcel.writeInt(it) }
            }
        }
        collections.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { parcel.writeInt(it) }
            }
        }
        brands.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { parcel.writeInt(it) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowIdsData> {
        override fun newArray(size: Int): Array<FollowIdsData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FollowIdsData {
            return FollowIdsData(parcel)
        }
    }
}
