package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the response from a delete operation.
 * This class encapsulates the message returned by the server after a delete operation is completed.
 *
 * @property message A string message indicating the result of the delete operation.
 */
data class DeleteResponse(
    @SerializedName("message") private val message: String? = null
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
        // The message is the only field, and writeString carries null itself, so a null message
        // comes back as null.
        parcel.writeString(message)
    }
    /**
     * A creator for this class, required for reconstructing instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeleteResponse> {
        /**
         * This reads exactly what writeToParcel wrote. Any added field needs a matching write and
         * read at the same position.
         */
        override fun createFromParcel(parcel: Parcel): DeleteResponse {
            return DeleteResponse(
                message = parcel.readString()
            )
        }

        /**
         * The slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<DeleteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
