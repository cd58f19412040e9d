package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class DigitalsignatureGenerator : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalsignatureGenerator> {
        override fun createFromParcel(parcel: Parcel): DigitalsignatureGenerator {
            return DigitalsignatureGenerator()
        }

        override fun newArray(size: Int): Array<DigitalsignatureGenerator?> {
            return arrayOfNulls(size)
        }
    }
}
