package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class GenericDTO : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericDTO> {
        override fun createFromParcel(parcel: Parcel): GenericDTO {
            return GenericDTO()
        }

        override fun newArray(size: Int): Array<GenericDTO?> {
            return arrayOfNulls(size)
        }
    }
}
