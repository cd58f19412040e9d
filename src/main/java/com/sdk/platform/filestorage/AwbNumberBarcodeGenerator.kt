package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class AwbNumberBarcodeGenerator : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AwbNumberBarcodeGenerator> {
        override fun createFromParcel(parcel: Parcel): AwbNumberBarcodeGenerator {
            return AwbNumberBarcodeGenerator()
        }

        override fun newArray(size: Int): Array<AwbNumberBarcodeGenerator?> {
            return arrayOfNulls(size)
        }
    }
}
