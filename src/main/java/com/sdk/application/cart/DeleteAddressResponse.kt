/*
 * Parcelable result of an address delete, with Gson JSON keys. The id string goes first, then
 * isDeleted as a flag int followed, when present, by a value int.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeleteAddressResponse(
    @SerializedName("id")
    var id: String?,
    @SerializedName("is_deleted")
    var isDeleted: Boolean?
):Parcelable{
    class DeleteAddressResponseCreator : Parcelable.Creator<DeleteAddressResponse> {
        override fun createFromParcel(parcel: Parcel) = DeleteAddressResponse(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DeleteAddressResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)

        // The local copy lets the compiler smart-cast the var to Boolean inside the else branch.
        val isDeleted = this.isDeleted
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteAddressResponse> = DeleteAddressResponseCreator()
    }
}
