package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class CartDetailResponse : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartDetailResponse> {
        override fun createFromParcel(parcel: Parcel): CartDetailResponse {
            return CartDetailResponse()
        }

        override fun newArray(size: Int): Array<CartDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
