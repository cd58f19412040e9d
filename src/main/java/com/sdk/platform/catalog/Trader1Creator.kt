/*
 * Restores a Trader1 by reading the address list, then name, then type, matching the order
 * Trader1.writeToParcel uses.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class Trader1Creator: Parcelable.Creator<Trader1> {

    override fun createFromParcel(parcel: Parcel): Trader1 {
        return Trader1(parcel.createStringArrayList(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Trader1?> {
        return arrayOfNulls(size)
    }
}
