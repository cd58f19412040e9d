package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class OpenApiFiles : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenApiFiles> {
        override fun createFromParcel(parcel: Parcel): OpenApiFiles {
            return OpenApiFiles()
        }

        override fun newArray(size: Int): Array<OpenApiFiles?> {
            return arrayOfNulls(size)
        }
    }
}
