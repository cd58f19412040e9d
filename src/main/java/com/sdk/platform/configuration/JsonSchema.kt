package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class JsonSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsonSchema> {
        override fun createFromParcel(parcel: Parcel): JsonSchema {
            return JsonSchema()
        }

        override fun newArray(size: Int): Array<JsonSchema?> {
            return arrayOfNulls(size)
        }
    }
}
