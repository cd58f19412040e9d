package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * DepartmentCreateErrorResponse
 * @property error - Provides the appropriate error messages based on the specific type of API request encountered with an error.
 */
data class DepartmentCreateErrorResponse(
    @SerializedName("error") private val error: String? = null
):Parcelable {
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
        // The error is the only field. writeString keeps null distinct from an empty string across
        // the round trip.
        parcel.writeString(error)
    }

    /**
     * A creator for this class, required for reconstructing instances from a Parcel.
     */
    companion object CREATOR :Parcelable.Creator<DepartmentCreateErrorResponse>{
        override fun createFromParcel(parcel: Parcel): DepartmentCreateErrorResponse {
            // The single positional argument binds to error, the constructor's only parameter. The
            // string is read back in the one place it was written.
            return DepartmentCreateErrorResponse(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DepartmentCreateErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
