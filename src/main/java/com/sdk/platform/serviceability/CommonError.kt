/*
 * Holds an error reply mapped from JSON, with a status code, an untyped error payload and a
 * success field, and makes it Parcelable. The three fields are written and read in the same fixed
 * order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommonError(
    @SerializedName("status_code") val statusCode: String?,
    @SerializedName("error") val error: Any?,
    @SerializedName("success") val success: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonError> = CommonErrorCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(statusCode)
            // The error has no fixed type, so writeValue is used because it records the value's
            // type, and readValue needs a class loader to rebuild it.
            dest.writeValue(error)
            dest.writeString(success)
    }

    class CommonErrorCreator : Parcelable.Creator<CommonError> {
        override fun createFromParcel(source: Parcel): CommonError {
            return CommonError(
                source.readString(), source.readValue(CommonError::class.java.classLoader), source.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonError?> {
            return arrayOfNulls(size)
        }
    }
}
