/*
 * Carries one boolean through an Android Parcel as an int and rebuilds it through the CREATOR
 * companion, so the write order and the read order must stay matched.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class MetaSchema(
    private val fyndDefault: Boolean,
) : Parcelable {
    internal constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (fyndDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaSchema> {
        override fun createFromParcel(parcel: Parcel): MetaSchema {
            return MetaSchema(parcel)
        }

        override fun newArray(size: Int): Array<MetaSchema?> {
            return arrayOfNulls(size)
        }
    }

}
