package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ShipmentIdBarcodeGenerator : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentIdBarcodeGenerator> {
        override fun createFromParcel(parcel: Parcel): ShipmentIdBarcodeGenerator {
            return ShipmentIdBarcodeGenerator()
        }

        override fun newArray(size: Int): Array<ShipmentIdBarcodeGenerator?> {
            return arrayOfNulls(size)
        }
    }
}
