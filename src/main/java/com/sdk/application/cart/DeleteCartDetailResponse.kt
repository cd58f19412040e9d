/*
 * Parcelable result of a cart delete, with a message and a nullable success flag, keyed for Gson.
 * The message comes first, then success is encoded as a presence int followed by a value int of 1
 * or 0, matching the creator's reads.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeleteCartDetailResponse(
  @SerializedName("message")
  var message: String?,
  @SerializedName("success")
  var success: Boolean?
):Parcelable{
    class DeleteCartDetailResponseCreator : Parcelable.Creator<DeleteCartDetailResponse> {
        override fun createFromParcel(parcel: Parcel) = DeleteCartDetailResponse(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DeleteCartDetailResponse?> {
           return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)

        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteCartDetailResponse> = DeleteCartDetailResponseCreator()
    }
}
