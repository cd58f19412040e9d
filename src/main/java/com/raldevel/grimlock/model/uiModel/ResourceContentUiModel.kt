/*
 * Wraps a pair of nullable strings as a Parcelable so they can travel in Bundles or Intents. The
 * constructor reads type and then value, the same order writeToParcel writes them, and that order
 * must stay matched.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class ResourceContentUiModel(
    val type: String?,
    val value: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceContentUiModel> {
        override fun createFromParcel(parcel: Parcel): ResourceContentUiModel {
            return ResourceContentUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ResourceContentUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
