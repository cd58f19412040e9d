/*
 * Carries one coupon's display and rule data, fifteen optional fields mapped from JSON keys by
 * Gson, and moves it across Android parcels. writeToParcel and CREATOR.createFromParcel must walk
 * the fields in the same order. Strings go through writeString/readString, which carry null
 * themselves. Each Double and Boolean is preceded by an int presence flag, and its value is
 * written only when the flag is 1. Adding, removing or reordering a field on one side without the
 * other shifts every later read.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupon constructor(
    @SerializedName("title")
    private var title: String?,
    @SerializedName("max_discount_value")
    private var maxDiscountValue: Double?,
    @SerializedName("coupon_code")
    private var couponCode: String?,
    @SerializedName("is_applied")
    private var isApplied: Boolean?,
    @SerializedName("coupon_type")
    private var couponType: String?,
    @SerializedName("expires_on")
    private var expiresOn: String?,
    @SerializedName("coupon_value")
    private var couponValue: Double?,
    @SerializedName("sub_title")
    private var subTitle: String?,
    @SerializedName("minimum_cart_value")
    private var minimumCartValue: Double?,
    @SerializedName("is_applicable")
    private var isApplicable: Boolean?,
    @SerializedName("message")
    private var message: String?,
    @SerializedName("description")
    private var description: String?,
    @SerializedName("start_date")
    private var startDate: String?,
    @SerializedName("end_date")
    private var endDate: String?,
    @SerializedName("coupon_applicable_message")
    private var couponApplicableMessage: String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {

            // Reads follow the exact write order of writeToParcel, starting with title.
            val title = parcel.readString()

            val maxDiscountValue = parcel.readInt()
            // A 0 flag means null with nothing further; otherwise a double follows. For example,
            // maxDiscountValue=250.0 arrives as int 1, then double 250.0.
            val maxDiscountValueTemp = if(maxDiscountValue==0) null else parcel.readDouble()

            val couponCode = parcel.readString()

            val isApplied = parcel.readInt()
            // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. So
            // isApplied=false is stored as int 1, int 0, and comes back as false rather than null.
            val isAppliedTemp = if(isApplied==0) null else parcel.readInt() != 0

            val couponType = parcel.readString()

            val expiresOn = parcel.readString()

            val couponValue = parcel.readInt()
            val couponValueTemp = if(couponValue==0) null else parcel.readDouble()

            val subTitle = parcel.readString()

            val minimumCartValue = parcel.readInt()
            val minimumCartValueTemp = if(minimumCartValue==0) null else parcel.readDouble()

            val isApplicable = parcel.readInt()
            // Same decoding as isApplied with the test written the other way round: a nonzero flag
            // reads the value int, and a zero flag gives null.
            val isApplicableTemp = if(isApplicable!=0) parcel.readInt() != 0 else null

            val message = parcel.readString()

            val description = parcel.readString()

            val startDate = parcel.readString()

            val endDate = parcel.readString()

            // couponApplicableMessage is the last value writeToParcel writes, so reading ends
            // here.
            val couponApplicableMessage = parcel.readString()

            return Coupon(
                title = title,
                maxDiscountValue = maxDiscountValueTemp,
                couponCode = couponCode,
                isApplied = isAppliedTemp,
                couponType = couponType,
                expiresOn = expiresOn,
                couponValue = couponValueTemp,
                subTitle = subTitle,
                minimumCartValue = minimumCartValueTemp,
                isApplicable = isApplicableTemp,
                message = message,
                description = description,
                startDate = startDate,
                endDate = endDate,
                couponApplicableMessage = couponApplicableMessage
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)

        if(maxDiscountValue==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(maxDiscountValue!!)
        }

        out.writeString(couponCode)

        // Parcel is given no nullable boolean here, so the first int records null or present and a
        // second int encodes the value.
        if(isApplied==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            // The !! is required because isApplied is a mutable property and cannot be smart-cast
            // after the null check.
            out.writeInt(if(isApplied!!) 1 else 0)
        }

        out.writeString(couponType)
        out.writeString(expiresOn)

        if(couponValue==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(couponValue!!)
        }

        out.writeString(subTitle)

        if(minimumCartValue==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeDouble(minimumCartValue!!)
        }

        if(isApplicable==null){
            out.writeInt(0)
        }
        else{
            out.writeInt(1)
            out.writeInt(if(isApplicable!!) 1 else 0)
        }

        // These five trailing strings close the layout, in the order createFromParcel reads them.
        out.writeString(message)
        out.writeString(description)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(couponApplicableMessage)
    }
}
