/*
 * Wraps the outcome of a cart update: a message, the resulting CartDetailResponse and a success
 * flag, filled by Gson and passed as a Parcelable. Fields are parcelled in the order message,
 * cart, success, and createFromParcel reads them in that same order.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCartDetailResponse(
        @SerializedName("message") val message: String?,
        @SerializedName("cart") val cart: CartDetailResponse?,
        @SerializedName("success") val success: Boolean?
):Parcelable {
    class UpdateCartDetailResponseCreator : Parcelable.Creator<UpdateCartDetailResponse> {
        override fun createFromParcel(parcel: Parcel) = UpdateCartDetailResponse(
        parcel.readString(),
        if (parcel.readInt() == 0) null else com.sdk.application.cart.CartDetailResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UpdateCartDetailResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCartDetailResponse> = UpdateCartDetailResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(message)
            if (cart == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Passing this same Parcel places the cart's fields directly between its flag and
                // the success entry.
                cart.writeToParcel(this, flags)
            }
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(success) 1 else 0)
            }
        }
    }
}
