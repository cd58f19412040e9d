/*
 * Carries the result of a cart checkout call as parsed from JSON: URLs, an order id, a message, a
 * success flag, an untyped data map and a nested CheckCart. It travels between Android components
 * as a Parcelable. writeToParcel and the creator walk the fields in constructor order. Strings are
 * written directly, while the map, the cart and the Boolean each start with a 0/1 presence flag.
 * The map is written as a count followed by key and writeValue pairs, and the cart uses
 * CheckCart's own parcel code.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartCheckoutResponse(
    @SerializedName("app_intercept_url") private val appInterceptUrl: String?,
    @SerializedName("data") private val data: HashMap<String, Any?>?,
    @SerializedName("cart") private val cart: CheckCart?,
    @SerializedName("success") private val success: Boolean?,
    @SerializedName("callback_url") private val callbackUrl: String?,
    @SerializedName("payment_confirm_url") private val paymentConfirmUrl: String?,
    @SerializedName("order_id") private val orderId: String?,
    @SerializedName("message") private val message: String?
    ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appInterceptUrl)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size: Int = data.size
            dest.writeInt(size)
            for ((key, value) in data) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }
        if(cart == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.cart.writeToParcel(dest, flags)
        }
        // When present, the Boolean takes two ints. For example, false writes 1 then 0, while null
        // writes just 0.
        if(success == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val value = if(success == true) 1 else 0
            dest.writeInt(value)
        }
        dest.writeString(callbackUrl)
        dest.writeString(paymentConfirmUrl)
        dest.writeString(orderId)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartCheckoutResponse> = CartCheckoutResponseCreator()
    }

    class CartCheckoutResponseCreator : Parcelable.Creator<CartCheckoutResponse> {
        override fun createFromParcel(source: Parcel): CartCheckoutResponse {
            return CartCheckoutResponse(
                source.readString(),
                if (source.readInt() == 0) null
                else HashMap<String, Any?>().apply {
                    // The entry count is read once before the loop, so the cart flag is read only
                    // after every map pair has been read.
                    for (index in 0 until source.readInt()) {
                        this[source.readString()!!] = source.readValue(CartCheckoutResponse::class.java.classLoader)
                    }
                },
                if (source.readInt() == 0) null
                else CheckCart.CREATOR.createFromParcel(source),
                if(source.readInt() == 0) null
                else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()

            )
        }

        override fun newArray(size: Int): Array<CartCheckoutResponse?> {
            return arrayOfNulls(size)

        }
    }
}
