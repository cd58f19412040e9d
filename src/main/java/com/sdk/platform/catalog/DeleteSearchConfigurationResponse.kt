package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response from a delete operation for search configurations.
 * This class encapsulates the success status of the delete operation.
 *
 * @property success A boolean value indicating whether the delete operation was successful.
 *                   If true, the operation was successful. If false or null, the operation was not successful.
 */
data class DeleteSearchConfigurationResponse(
    @SerializedName("success") private val success: Boolean? = null
) : Parcelable {

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable. Currently, this always returns 0 as there are no special object types to describe.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes this object to a parcel.
     *
     * @param parcel The parcel in which to write this object.
     * @param flags Additional flags about how the object should be written. Currently, this parameter is unused.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Two ints encode three states: 0 alone for null, 1 then 1 for true, and 1 then 0 for
        // false.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Here success is known to be non-null, so this writes 1 for true and 0 for false.
            parcel.writeInt(if (success == true) 1 else 0)
        }
    }
    /**
     * A creator for this class, required for reconstructing instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeleteSearchConfigurationResponse> {
        override fun createFromParcel(parcel: Parcel): DeleteSearchConfigurationResponse {
            return DeleteSearchConfigurationResponse(
                success = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeleteSearchConfigurationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
