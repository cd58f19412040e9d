package com.sdk.platform.webhook

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class UploadServiceObject : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadServiceObject> {
        override fun createFromParcel(parcel: Parcel): UploadServiceObject {
            return UploadServiceObject()
        }

        override fun newArray(size: Int): Array<UploadServiceObject?> {
            return arrayOfNulls(size)
        }
    }
}
