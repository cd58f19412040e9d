package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class UpiQrcodeGenerator : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpiQrcodeGenerator> {
        override fun createFromParcel(parcel: Parcel): UpiQrcodeGenerator {
            return UpiQrcodeGenerator()
        }

        override fun newArray(size: Int): Array<UpiQrcodeGenerator?> {
            return arrayOfNulls(size)
        }
    }
}
