/*
 * Carries one optional success flag, which Gson maps from the JSON key "success", and passes it
 * through a Parcel. A Boolean has no direct write call here, so it goes out as two ints: a
 * presence flag and then the value.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Success Response
 */
public class SuccessResponse(
    @SerializedName("success")
    private var success: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResponse) return false
        if (success != other.success) return false
        return true
    }

    override fun hashCode(): Int {
        return success?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SuccessResponse(success=$success)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // true is stored as 1 and false as 0. A null success writes only the single 0
                // flag.
                writeInt(if (success!!) 1 else 0)
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<SuccessResponse> {
        override fun createFromParcel(parcel: Parcel): SuccessResponse {
            return with(parcel) {
                val successCond = parcel.readInt()
                // Any nonzero stored value reads back as true, so a value of 2 would also become
                // true.
                val successLocal: Boolean? = if (successCond == 0) null else readInt() != 0
                SuccessResponse(
                    successLocal
                )
            }
        }

        override fun newArray(size: Int): Array<SuccessResponse?> {
            return arrayOfNulls(size)
        }
    }
}
