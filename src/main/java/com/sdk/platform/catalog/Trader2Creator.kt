/*
 * Restores a Trader2 by reading the address list, then name, then type, matching the order
 * Trader2.writeToParcel uses.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class Trader2Creator: Parcelable.Creator<Trader2> {

    override fun createFromParcel(parcel: Parcel): Trader2 {
        return Trader2(parcel.createStringArrayList(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Trader2?> {
        return arrayOfNulls(size)
    }
}
