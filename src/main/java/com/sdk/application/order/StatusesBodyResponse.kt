package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class StatusesBodyResponse : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusesBodyResponse> {
        override fun createFromParcel(parcel: Parcel): StatusesBodyResponse {
            return StatusesBodyResponse()
        }

        override fun newArray(size: Int): Array<StatusesBodyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
