/*
 * Describes one product size: its display label, availability, quantity and value, mapped from the
 * JSON keys shown and parcelled in that field order. The two nullable primitives each get a 0/1
 * presence flag ahead of their data. The Boolean is also encoded as an Int, so a non-null
 * availability takes two Ints in the parcel. createFromParcel must read in the same order, and the
 * String fields rely on writeString/readString to carry null.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Size
 **/
class Size (
    // region display
    @SerializedName("display")
    private var display: String?,
    //endregion

    //region is_available
    @SerializedName("is_available")
    private var isAvailable: Boolean?,
    //endregion

    // region quantity
    @SerializedName("quantity")
    private var quantity: Int?,
    // endregion

    // region value
    @SerializedName("value")
    private var value: String?
    // endregion
): Parcelable {

    //region -- Methods
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Size) return false
        if(display != other.display) return false
        if(isAvailable != other.isAvailable) return false
        if(quantity != other.quantity) return false
        if(value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = display?.hashCode() ?: 0
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        // quantity adds its own value. For example, null display and value, isAvailable false
        // (hash 1237) and quantity 5 give ((0*31+1237)*31+5)*31+0 = 1188912.
        result = 31 * result + (quantity ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Size(display=$display, isAvailable=$isAvailable, quantity=$quantity, value=$value)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        with(parcel) {
            if (isAvailable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // After the presence flag, true is stored as 1 and false as 0, and reading treats
                // any nonzero Int as true.
                writeInt(if(isAvailable!!) 1 else 0)
            }
        }
        with(parcel) {
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity!!)
            }
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Size> {

        override fun createFromParcel(parcel: Parcel): Size {
            return Size(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }

    }
    // endregion
}
