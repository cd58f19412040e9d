/*
 * Holds one article entry of an optimal-location response, filled from JSON through the Gson field
 * names, and turns it into an Android Parcel and back. writeToParcel writes the fields in a fixed
 * sequence, and the creator reads them back in that same sequence, so the two must always be
 * changed together. Nullable numbers, booleans, the map, the nested object and the lists each get
 * a presence int first (0 for null, 1 for a value). Strings rely on Parcel's own null handling
 * instead. The public CREATOR field is what Parcelable readers look up to rebuild instances.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptimalLocationArticlesResponse(
    @SerializedName("item_id")
    val itemId: Int? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("group_id")
    val groupId: String? = null,
    @SerializedName("is_primary_item")
    val isPrimaryItem: Boolean? = null,
    @SerializedName("meta")
    val meta: HashMap<String, Any?>? = null,
    @SerializedName("article_assignment")
    val articleAssignment: ArticleAssignment?= null,
    @SerializedName("seller_id")
    val sellerId: Int? = null,
    @SerializedName("ignore_locations")
    val ignoreLocations: ArrayList<Int>? = null,
    @SerializedName("assign_locations")
    val assignLocations: ArrayList<Int>? = null,
    @SerializedName("price_effective")
    val priceEffective: Double? = null,
    @SerializedName("mto_quantity")
    val mtoQuantity: Int? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
) : Parcelable {

    /**
     * Reports no special contents, such as file descriptors, for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, each nullable non-string field behind a presence
     * int. For example, itemId = 42 writes 1 then 42, and null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }
        // writeString stores null on its own, so size, groupId, id and uid need no presence flag.
        parcel.writeString(size)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(groupId)
        if (isPrimaryItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean becomes a second int: true writes 1, 1; false writes 1, 0; and null
            // writes only 0.
            parcel.writeInt(if (isPrimaryItem) 1 else 0)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count comes first so the reader knows how many key/value pairs follow, and
            // writeValue tags each value with its type.
            parcel.writeInt(meta.size)
            for ((key, value) in meta) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        if (articleAssignment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline at this point, and the reader hands
            // the same parcel to ArticleAssignment.CREATOR at the matching step.
            articleAssignment.writeToParcel(parcel, flags)
        }
        if (sellerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sellerId)
        }
        if (ignoreLocations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Lists write the flag, the size and then each element, so [3, 7] becomes 1, 2, 3, 7.
            // An empty list becomes 1, 0, which keeps it distinct from null.
            parcel.writeInt(ignoreLocations.size)
            for (element in ignoreLocations) {
                parcel.writeInt(element)
            }
        }
        if (assignLocations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assignLocations.size)
            for (element in assignLocations) {
                parcel.writeInt(element)
            }
        }
        if (priceEffective == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The price is written as a double, so the reader must use readDouble at this
            // position.
            parcel.writeDouble(priceEffective)
        }
        if (mtoQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mtoQuantity)
        }
        parcel.writeString(id)
        parcel.writeString(uid)
    }

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it. A
     * single mismatch shifts every later read.
     */
    class OptimalLocationArticlesResponseCreator : Parcelable.Creator<OptimalLocationArticlesResponse> {
        /**
         * Kotlin evaluates named arguments in the order they are written, which ties this argument
         * list to the write order. The suppression covers the unchecked cast of the map built for
         * meta.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel) = OptimalLocationArticlesResponse(
            itemId = if (source.readInt() == 0) null else source.readInt(),
            size = source.readString(),
            quantity = if (source.readInt() == 0) null else source.readInt(),
            groupId = source.readString(),
            isPrimaryItem = if (source.readInt() == 0) null else source.readInt() != 0,
            meta = if (source.readInt() == 0) {
                null
            } else {
                val metaSize = source.readInt()
                HashMap<String?, Any?>(metaSize).apply {
                    repeat(metaSize) {
                        // Keys are read as nullable strings, and values are resolved with this
                        // class's class loader. The filled map is then cast to non-null keys
                        // without a check.
                        put(source.readString(), source.readValue(OptimalLocationArticlesResponse::class.java.classLoader))
                    }
                } as HashMap<String, Any?>
            },
            articleAssignment = if (source.readInt() == 0) null else ArticleAssignment.CREATOR.createFromParcel(source),
            sellerId = if (source.readInt() == 0) null else source.readInt(),
            ignoreLocations = if (source.readInt() == 0) {
                null
            } else {
                val ignoreLocationsSize = source.readInt()
                ArrayList<Int>(ignoreLocationsSize).apply {
                    // Each readInt takes one element, so exactly the stored count of ints is
                    // consumed before the next field.
                    repeat(ignoreLocationsSize) { add(source.readInt()) }
                }
            },
            assignLocations = if (source.readInt() == 0) {
                null
            } else {
                val assignLocationsSize = source.readInt()
                ArrayList<Int>(assignLocationsSize).apply {
                    repeat(assignLocationsSize) { add(source.readInt()) }
                }
            },
            priceEffective = if (source.readInt() == 0) null else source.readDouble(),
            mtoQuantity = if (source.readInt() == 0) null else source.readInt(),
            id = source.readString(),
            uid = source.readString()
        )

        /**
         * Returns an array of nulls with the requested length, typed for this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<OptimalLocationArticlesResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptimalLocationArticlesResponse> = OptimalLocationArticlesResponseCreator()
    }
}
