/*
 * Holds the six string fields sent to update a cart's payment choice, and copies them through a
 * Parcel as six consecutive strings.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCartPaymentRequest(
    @SerializedName("address_id")
    private var addressId: String?,
    @SerializedName("payment_mode")
    private var paymentMode: String?,
    @SerializedName("aggregator_name")
    private var aggregatorName: String?,
    @SerializedName("merchant_code")
    private var merchantCode: String?,
    @SerializedName("payment_identifier")
    private var paymentIdentifier: String?,
    @SerializedName("id")
    private var id: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings carry no presence flags because writeString stores null directly. The order
        // written here sets the layout that createFromParcel reads back.
        parcel.writeString(addressId)
        parcel.writeString(paymentMode)
        parcel.writeString(aggregatorName)
        parcel.writeString(merchantCode)
        parcel.writeString(paymentIdentifier)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCartPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateCartPaymentRequest {
            // The six reads fill the constructor parameters from left to right. Adding, removing
            // or reordering a field therefore means changing writeToParcel, this call and the
            // constructor together, or values land in the wrong fields.
            return UpdateCartPaymentRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UpdateCartPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

}
