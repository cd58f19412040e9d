/*
 * Restores a Trader by reading the address list, then name, then type, matching the order
 * Trader.writeToParcel uses.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

class TraderCreator: Parcelable.Creator<Trader> {

    override fun createFromParcel(parcel: Parcel): Trader {
        return Trader(parcel.createStringArrayList(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Trader?> {
        return arrayOfNulls(size)
    }
}
