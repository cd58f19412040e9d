package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class EditProfileMobileSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditProfileMobileSchema> {
        override fun createFromParcel(parcel: Parcel): EditProfileMobileSchema {
            return EditProfileMobileSchema()
        }

        override fun newArray(size: Int): Array<EditProfileMobileSchema?> {
            return arrayOfNulls(size)
        }
    }
}
