/*
 * Parcelable form of a coupon entry, with Gson JSON keys. All five fields are non-null, so each
 * boolean is written as a single int with no presence flag: true as 1 and false as 0.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupons(
    @SerializedName("coupon_code")
    val couponCode: String,
    @SerializedName("coupon_type")
    val couponType: String,
    @SerializedName("is_applied")
    val isApplied: Boolean,
    @SerializedName("is_valid")
    val isValid: Boolean,
    @SerializedName("message")
    val message: String
):Parcelable{
    class CouponsCreator : Parcelable.Creator<Coupons> {
        /**
         * Field order must match writeToParcel. The !! checks throw if a string slot was written
         * as null, which the non-null constructor parameters keep from happening.
         */
        override fun createFromParcel(parcel: Parcel) = Coupons(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(couponType)
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeString(message)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Coupons> = CouponsCreator()
    }
}
