/*
 * Holds a cart update result, made up of a success flag, the nested cart details and a message.
 * When it is parceled, the nested cart is written inline between the flag and the message.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCartDetailResponse(
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("cart")
    private var cart: CartDetailResponse?,
    @SerializedName("message")
    private var message: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        val cart = this.cart
        if (cart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The cart writes its own fields straight into this parcel after the presence int. The
            // reader must therefore pass the same parcel to CartDetailResponse.CREATOR at exactly
            // this position, or the message that follows is read from the wrong offset.
            cart.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCartDetailResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateCartDetailResponse {
            return UpdateCartDetailResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) CartDetailResponse.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UpdateCartDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
