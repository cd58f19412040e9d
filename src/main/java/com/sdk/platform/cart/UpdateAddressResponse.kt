/*
 * Models the reply to an address update: an address id and three optional flags, parceled for
 * transfer between Android components. writeToParcel writes the id string first, then each flag as
 * a presence int, followed by 1 or 0 when the flag is present. createFromParcel reads back the
 * same sequence.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateAddressResponse(
    @SerializedName("id")
    private var id: String?,
    @SerializedName("is_default_address")
    private var isDefaultAddress: Boolean?,
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("is_updated")
    private var isUpdated: Boolean?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id needs no presence flag because writeString stores null itself, and readString
        // returns it as null.
        parcel.writeString(id)
        val isDefaultAddress = this.isDefaultAddress
        if (isDefaultAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefaultAddress) 1 else 0)
        }
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        val isUpdated = this.isUpdated
        if (isUpdated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUpdated) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateAddressResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateAddressResponse {
            return UpdateAddressResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UpdateAddressResponse?> {
            return arrayOfNulls(size)
        }
    }

}
