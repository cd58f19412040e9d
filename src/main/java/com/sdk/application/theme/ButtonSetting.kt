package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ButtonSetting : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonSetting> {
        override fun createFromParcel(parcel: Parcel): ButtonSetting {
            return ButtonSetting()
        }

        override fun newArray(size: Int): Array<ButtonSetting?> {
            return arrayOfNulls(size)
        }
    }
}
