/*
 * Carries the result of an address update, filled by Gson from the snake_case JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and the creator's createFromParcel
 * must handle the fields in the same order: isUpdated, id, success, isDefaultAddress. Each
 * nullable Boolean is stored as a presence int, followed by a 0/1 value int only when the field is
 * present.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateAddressResponse(
        @SerializedName("is_updated") private val isUpdated: Boolean? = null,
        @SerializedName("id") private val id: String? = null,
        @SerializedName("success") val success: Boolean? = null,
        @SerializedName("is_default_address") private val isDefaultAddress: Boolean? = null
):Parcelable {
    class UpdateAddressResponseCreator : Parcelable.Creator<UpdateAddressResponse> {
        /**
         * Reads mirror writeToParcel: for each Boolean the first readInt is the presence flag, so
         * a parcel holding 1 then 0 yields false, while a single 0 yields null.
         */
        override fun createFromParcel(parcel: Parcel) = UpdateAddressResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UpdateAddressResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateAddressResponse> = UpdateAddressResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // A null field writes only one int, so the reader must not take a value int after a 0
            // flag; if it did, every later field would shift.
            if (isUpdated == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(isUpdated) 1 else 0)
            }
            writeString(id)
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(success) 1 else 0)
            }
            if (isDefaultAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if(isDefaultAddress) 1 else 0)
            }
        }
    }
}
