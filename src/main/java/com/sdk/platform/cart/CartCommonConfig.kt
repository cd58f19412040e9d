/*
 * Holds one optional delivery-charges setting for the cart. It is read from JSON under
 * delivery_charges_config and passed between Android components as a Parcelable. writeToParcel
 * writes a presence flag followed by the nested object's own data, and CREATOR reads them back in
 * that same order, so the two sides must change together.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.cart.DeliveryChargesConfig

class CartCommonConfig(

    @SerializedName("delivery_charges_config")
    private var deliveryChargesConfig: DeliveryChargesConfig?,

) : Parcelable {

    class CartCommonConfigCreator : Parcelable.Creator<CartCommonConfig> {
        override fun createFromParcel(parcel: Parcel): CartCommonConfig {
            return CartCommonConfig(
                deliveryChargesConfig = if (parcel.readInt() == 0) null else DeliveryChargesConfig.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CartCommonConfig?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartCommonConfig> = CartCommonConfigCreator();
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deliveryChargesConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryChargesConfig!!.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartCommonConfig) return false

        if (deliveryChargesConfig != other.deliveryChargesConfig) return false

        return true
    }

    override fun hashCode(): Int = deliveryChargesConfig?.hashCode() ?: 0

    override fun toString(): String {
        return "CartCommonConfig(" +
                "deliveryChargesConfig=" + deliveryChargesConfig + ")"
    }

}
