/*
 * Holds the result of a coupon check and lets it be passed between Android components as a
 * Parcelable, with fields mapped from JSON by Gson through the SerializedName keys. writeToParcel
 * and CouponValidityCreator.createFromParcel must agree field by field. Strings are written
 * directly. Each nullable number or boolean is preceded by an int flag, which is 0 for null and 1
 * for present.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponValidity(
    @SerializedName("title")
    var title: String?,
    @SerializedName("discount")
    var discount: Double?,
    @SerializedName("next_validation_required")
    var nextValidationRequired: Boolean?,
    @SerializedName("valid")
    var valid: Boolean?,
    @SerializedName("display_message_en")
    var displayMessageEn: String?,
    @SerializedName("code")
    var code: String?
):Parcelable{
    class CouponValidityCreator : Parcelable.Creator<CouponValidity> {
        /**
         * Reads in exactly the write order. For valid = false the parcel holds 1 then 0, so the
         * flag check passes and the second readInt gives false rather than null.
         */
        override fun createFromParcel(parcel: Parcel) = CouponValidity(
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readDouble(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CouponValidity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)

        // Copied to a local so the smart cast to a non-null Double holds for writeDouble, which it
        // cannot for a var property.
        val discount = this.discount
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }

        val nextValidationRequired = this.nextValidationRequired
        if (nextValidationRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (nextValidationRequired) 1 else 0)
        }

        val valid = this.valid
        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (valid) 1 else 0)
        }

        parcel.writeString(displayMessageEn)
        parcel.writeString(code)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CouponValidity> = CouponValidityCreator()
    }
}
