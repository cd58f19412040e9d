package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * DepartmentCreateResponse
 * @property message - Relevant message for the operation.
 * @property uid - Unique identifier of the department.
 */
data class DepartmentCreateResponse(
    @SerializedName("message") private val message: String? = null,
    @SerializedName("uid") private val uid: Int? = null,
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
        parcel.writeString(message)
        // The uid needs a presence flag because writeInt cannot carry null. A uid of 0 writes 1
        // then 0, unlike a missing uid, which writes 0 alone.
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
    }
    /**
     * A creator for this class, required for reconstructing instances from a Parcel.
     */
    companion object CREATOR:Parcelable.Creator<DepartmentCreateResponse>{
        override fun createFromParcel(parcel: Parcel): DepartmentCreateResponse {
            // The arguments are positional, so their order must match the constructor (message,
            // then uid), which is also the order they were written.
            return DepartmentCreateResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<DepartmentCreateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
