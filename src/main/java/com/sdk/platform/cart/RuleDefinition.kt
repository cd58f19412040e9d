package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class RuleDefinition : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RuleDefinition> {
        override fun createFromParcel(parcel: Parcel): RuleDefinition {
            return RuleDefinition()
        }

        override fun newArray(size: Int): Array<RuleDefinition?> {
            return arrayOfNulls(size)
        }
    }
}
