package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class EmailProperties : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailProperties> {
        override fun createFromParcel(parcel: Parcel): EmailProperties {
            return EmailProperties()
        }

        override fun newArray(size: Int): Array<EmailProperties?> {
            return arrayOfNulls(size)
        }
    }
}
