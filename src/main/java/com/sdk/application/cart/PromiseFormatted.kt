/*
 * Holds a pair of preformatted max and min strings, both public and nullable. Gson maps them from
 * JSON, and they are copied across Parcels as two strings, max first.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PromiseFormatted(
    @SerializedName("max")
    val max: String?,
    @SerializedName("min")
    val min: String?,
) : Parcelable {

    /**
     * Reads max then min, the same order writeToParcel writes them; swapping either side would
     * exchange the two values after a round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(max)
        parcel.writeString(min)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromiseFormatted> {
        override fun createFromParcel(parcel: Parcel): PromiseFormatted {
            return PromiseFormatted(parcel)
        }

        override fun newArray(size: Int): Array<PromiseFormatted?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromiseFormatted) return false

        if (max != other.max) return false
        if (min != other.min) return false

        return true
    }

    /**
     * A null max or min contributes 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromiseFormatted(max=$max, min=$min)"
    }

   
}
