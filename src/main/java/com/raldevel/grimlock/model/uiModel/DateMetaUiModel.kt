/*
 * Keeps created and modified timestamps as plain strings and passes them through a Parcel.
 * BlogSchemaUiModel nests this object inline after a presence flag.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class DateMetaUiModel (
    private val createdOn : String?,
    private val modifiedOn : String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DateMetaUiModel> {
        override fun createFromParcel(parcel: Parcel): DateMetaUiModel {
            // Reads createdOn and then modifiedOn, the same order that writeToParcel uses.
            return DateMetaUiModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DateMetaUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(createdOn)
            writeString(modifiedOn)
        }
    }
}
