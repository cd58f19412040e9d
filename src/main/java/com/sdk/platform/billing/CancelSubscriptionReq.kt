/*
 * Models a subscription-cancel request whose four nullable strings map to snake_case JSON keys
 * through Gson, and packs those strings into a Parcel. Parcel data carries no field tags, so
 * writing and reading depend purely on position.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CancelSubscriptionReq(
    @SerializedName("unique_id")
    private var uniqueId: String?,
    @SerializedName("type")
    private var type: String?,
    @SerializedName("product_suite")
    private var productSuite: String?,
    @SerializedName("subscription_id")
    private var subscriptionId: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uniqueId)
        out.writeString(type)
        out.writeString(productSuite)
        out.writeString(subscriptionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelSubscriptionReq> {
        override fun createFromParcel(parcel: Parcel): CancelSubscriptionReq {
            // Reads in the same order writeToParcel wrote: unique_id, type, product_suite,
            // subscription_id. Swapping any two writes or reads would silently shift values
            // between fields.
            return CancelSubscriptionReq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelSubscriptionReq?> {
            return arrayOfNulls(size)
        }
    }
}
