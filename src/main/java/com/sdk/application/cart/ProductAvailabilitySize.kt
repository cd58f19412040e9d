/*
 * Carries one size option with its display text, a value and an availability flag. Gson fills it
 * from JSON through the SerializedName keys, and Android components pass it around as a
 * Parcelable. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them: two strings, then a presence int and, when present, the boolean encoded as an int.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductAvailabilitySize(
    @SerializedName("display")
    private val display: String?,
    @SerializedName("value")
    private val value: String?,
    @SerializedName("is_available")
    private val isAvailable: Boolean?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(value)
        // The lambda runs before the outer writeInt. A non-null flag therefore writes 1 as a
        // presence marker and then 1 or 0 for the value, while null writes only 0, which matches
        // the read side.
        parcel.writeInt(isAvailable.let { if (it == null) 0 else { parcel.writeInt(1); if (it) 1 else 0 } })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAvailabilitySize> {
        override fun createFromParcel(parcel: Parcel): ProductAvailabilitySize {
            return ProductAvailabilitySize(parcel)
        }

        override fun newArray(size: Int): Array<ProductAvailabilitySize?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAvailabilitySize) return false

        if (display != other.display) return false
        if (value != other.value) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = display?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductAvailabilitySize(display=$display, value=$value, isAvailable=$isAvailable)"
    }


}
