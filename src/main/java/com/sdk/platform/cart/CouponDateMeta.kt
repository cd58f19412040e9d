/*
 * Two timestamp strings, filled by Gson from "modified_on" and "created_on", that travel between
 * Android components as a Parcelable written and read in one fixed order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponDateMeta(
    @SerializedName("modified_on")
    private val modifiedOn: String?=null,

    @SerializedName("created_on")
    private val createdOn: String?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    /**
     * modifiedOn goes first and createdOn second, matching the constructor's reads; swapping
     * either side swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modifiedOn)
        parcel.writeString(createdOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponDateMeta> {
        override fun createFromParcel(parcel: Parcel): CouponDateMeta {
            return CouponDateMeta(parcel)
        }

        override fun newArray(size: Int): Array<CouponDateMeta?> {
            return arrayOfNulls(size)
        }
    }
}
