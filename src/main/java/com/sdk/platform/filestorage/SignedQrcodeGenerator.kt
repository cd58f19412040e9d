package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class SignedQrcodeGenerator : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignedQrcodeGenerator> {
        override fun createFromParcel(parcel: Parcel): SignedQrcodeGenerator {
            return SignedQrcodeGenerator()
        }

        override fun newArray(size: Int): Array<SignedQrcodeGenerator?> {
            return arrayOfNulls(size)
        }
    }
}
