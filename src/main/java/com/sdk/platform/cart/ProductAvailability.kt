/*
 * Models the stock and delivery state of a product as nullable fields that Gson maps from JSON,
 * and carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order, with a 0/1 presence flag before every
 * field except the string list. The list of ProductAvailabilitySize entries is written element by
 * element through that type's own parcel code. equals and hashCode cover all six fields, so a
 * round trip through a Parcel restores an equal object.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All six properties default to null, so keys missing from the JSON stay null.
 */
class ProductAvailability(

    @SerializedName("is_valid")
    private var isValid: Boolean? = null,

    @SerializedName("other_store_quantity")
    private var otherStoreQuantity: Int? = null,

    @SerializedName("deliverable")
    private var deliverable: Boolean? = null,

    @SerializedName("available_sizes")
    private var availableSizes: ArrayList<ProductAvailabilitySize>? = null,

    @SerializedName("out_of_stock")
    private var outOfStock: Boolean? = null,

    @SerializedName("sizes")
    private var sizes: ArrayList<String>? = null,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * availableSizes and sizes compare as ordered lists, so the same elements in another order
     * make the objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAvailability) return false
        if (isValid != other.isValid) return false
        if (otherStoreQuantity != other.otherStoreQuantity) return false
        if (deliverable != other.deliverable) return false
        if (availableSizes != other.availableSizes) return false
        if (outOfStock != other.outOfStock) return false
        if (sizes != other.sizes) return false

        return true
    }

    /**
     * Example: with only otherStoreQuantity = 3 set, result is 0, then 31*0+3 = 3, and it is then
     * multiplied by 31 for each of the four later fields, giving 3*923521 = 2770563.
     */
    override fun hashCode(): Int {
        var result = isValid?.hashCode() ?: 0
        result = 31 * result + (otherStoreQuantity?.hashCode() ?: 0)
        result = 31 * result + (deliverable?.hashCode() ?: 0)
        result = 31 * result + (availableSizes?.hashCode() ?: 0)
        result = 31 * result + (outOfStock?.hashCode() ?: 0)
        result = 31 * result + (sizes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductAvailability(" +
                "isValid=$isValid," +
                " otherStoreQuantity=$otherStoreQuantity," +
                " deliverable=$deliverable," +
                " availableSizes=$availableSizes," +
                " outOfStock=$outOfStock," +
                " sizes=$sizes)"
    }

    /**
     * Each Boolean is three-state: a 0 flag means null, and otherwise 1 or 0 follows for true or
     * false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isValid == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isValid!!) 1 else 0)
        }
        if (otherStoreQuantity == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(otherStoreQuantity!!)
        }
        if (deliverable == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(deliverable!!) 1 else 0)
        }
        // Written as the flag, the element count, then each element's own layout back to back.
        // Elements cannot be null because the list's element type is non-null.
        if (availableSizes == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(availableSizes!!.size)
            for (availableSize in availableSizes!!) {
                availableSize.writeToParcel(parcel, flags)
            }
        }
        if (outOfStock == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(outOfStock!!) 1 else 0)
        }
        parcel.writeStringList(sizes)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductAvailability> {
            // Mirrors writeToParcel field by field and passes the six values to the constructor by
            // position.
            override fun createFromParcel(pc: Parcel): ProductAvailability {
                var isValid1: Boolean? = null
                var otherStoreQuantity1: Int? = null
                var deliverable1: Boolean? = null
                var availableSizes1: ArrayList<ProductAvailabilitySize>? = null
                var outOfStock1: Boolean? = null
                var sizes1: ArrayList<String>? = null
                if (pc.readInt()!=0) {
                    isValid1 = pc.readInt()!=0
                }
                if (pc.readInt()!=0) {
                    otherStoreQuantity1 = pc.readInt()
                }
                if (pc.readInt()!=0) {
                    deliverable1 = pc.readInt()!=0
                }

                if (pc.readInt()!=0) {
                    // The count both presizes the list and bounds the loop, so exactly that many
                    // nested elements are consumed before the outOfStock flag is read.
                    val availableSizesSize = pc.readInt()
                    availableSizes1 = ArrayList<ProductAvailabilitySize>(availableSizesSize)
                    for (i in 0 until availableSizesSize) {
                        availableSizes1.add(ProductAvailabilitySize.CREATOR.createFromParcel(pc))
                    }
                }
                if (pc.readInt()!=0) {
                    outOfStock1 = pc.readInt()!=0
                }
                // createStringArrayList turns the -1 length written for a null list back into
                // null.
                sizes1 = pc.createStringArrayList()
                return ProductAvailability(
                    isValid1,
                    otherStoreQuantity1,
                    deliverable1,
                    availableSizes1,
                    outOfStock1,
                    sizes1,
                )
            }

            // Lets Android create typed arrays of this class when unparcelling. Every slot starts
            // as null.
            override fun newArray(size: Int): Array<ProductAvailability?> {
                return arrayOfNulls(size)
            }
        }
    }


}
