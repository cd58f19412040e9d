/*
 * Holds the fields of a subscription activation request. Gson maps them to snake_case JSON keys,
 * and Parcelable lets the object pass between Android components. The writer and the creator must
 * handle the five strings in the same order.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionActivateReq(
    @field:SerializedName("unique_id") val uniqueId: String?,
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("product_suite") val productSuite: String?,
    @field:SerializedName("plan_id") val planId: String?,
    @field:SerializedName("payment_method") val paymentMethod: String?
) : Parcelable {
    class ActivateReqCreator : Parcelable.Creator<SubscriptionActivateReq> {
        override fun createFromParcel(parcel: Parcel): SubscriptionActivateReq {
            // Reads the strings in the order writeToParcel writes them. All five are String?, so
            // swapping two would compile and quietly put values in the wrong fields.
            return SubscriptionActivateReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionActivateReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionActivateReq> = ActivateReqCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(type)
        parcel.writeString(productSuite)
        parcel.writeString(planId)
        parcel.writeString(paymentMethod)
    }
}
