/*
 * Holds the stock and deliverability flags for a cart product as parsed by Gson, and carries them
 * across an Android Parcel. Equality and hashing use all six fields. writeToParcel and
 * CREATOR.createFromParcel must stay in the same order, because each nullable field is written as
 * a presence int followed by its value. The nested size list is parceled element by element
 * through ProductAvailabilitySize's own writer and creator.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductAvailability(
    @SerializedName("out_of_stock")
    val outOfStock: Boolean?,

    @SerializedName("deliverable")
    private val deliverable: Boolean?,

    @SerializedName("available_sizes")
    private val availableSizes: ArrayList<ProductAvailabilitySize>?,

    @SerializedName("is_valid")
    private val isValid: Boolean?,

    @SerializedName("other_store_quantity")
    private val otherStoreQuantity: Int?,

    @SerializedName("sizes")
    private val sizes: ArrayList<String>?
): Parcelable {

    /**
     * Compares all six fields, and the availableSizes comparison relies on the equals of
     * ProductAvailabilitySize.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAvailability) return false

        if (outOfStock != other.outOfStock) return false
        if (deliverable != other.deliverable) return false
        if (availableSizes != other.availableSizes) return false
        if (isValid != other.isValid) return false
        if (otherStoreQuantity != other.otherStoreQuantity) return false
        if (sizes != other.sizes) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31, and a null field adds 0, so an instance
     * with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = outOfStock?.hashCode() ?: 0
        result = 31 * result + (deliverable?.hashCode() ?: 0)
        result = 31 * result + (availableSizes?.hashCode() ?: 0)
        result = 31 * result + (isValid?.hashCode() ?: 0)
        result = 31 * result + (otherStoreQuantity?.hashCode() ?: 0)
        result = 31 * result + (sizes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductAvailability(outOfStock=$outOfStock, deliverable=$deliverable, availableSizes=$availableSizes, isValid=$isValid, otherStoreQuantity=$otherStoreQuantity, sizes=$sizes)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Boolean takes two ints when present (1, then 1 or 0) and one int (0) when
     * null; for example, outOfStock = false writes 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (outOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (outOfStock) 1 else 0)
        }
        if (deliverable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deliverable) 1 else 0)
        }
        if (availableSizes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count is written before the elements so the reader knows how many nested
            // objects follow.
            parcel.writeInt(availableSizes.size)
            availableSizes.forEach {
                // Each element writes its fields inline with no per-element null marker, so this
                // list cannot carry null elements through the parcel.
                it.writeToParcel(parcel, flags)
            }
        }
        if (isValid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isValid) 1 else 0)
        }
        if (otherStoreQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherStoreQuantity)
        }
        // The sizes list is written last with no presence flag, because writeStringList encodes
        // null by itself.
        parcel.writeStringList(sizes)
    }

    companion object CREATOR : Parcelable.Creator<ProductAvailability> {
        /**
         * Reads the fields in the same order that writeToParcel wrote them, so the six arguments
         * line up with the constructor parameters.
         */
        override fun createFromParcel(parcel: Parcel): ProductAvailability {
            return ProductAvailability(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let {
                    // After a presence int of 1, the count is read once as the loop bound, and
                    // then that many elements are rebuilt by the nested creator.
                    if (it == 0) null else ArrayList<ProductAvailabilitySize>().apply {
                        for (i in 0 until parcel.readInt()) add(ProductAvailabilitySize.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.createStringArrayList()
            )
        }

        /**
         * Supplies an array of null slots for the Parcelable framework to fill when it reads
         * arrays of these objects.
         */
        override fun newArray(size: Int): Array<ProductAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
