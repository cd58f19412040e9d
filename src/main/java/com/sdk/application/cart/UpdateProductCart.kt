package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class UpdateProductCart : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateProductCart> {
        override fun createFromParcel(parcel: Parcel): UpdateProductCart {
            return UpdateProductCart()
        }

        override fun newArray(size: Int): Array<UpdateProductCart?> {
            return arrayOfNulls(size)
        }
    }
}
