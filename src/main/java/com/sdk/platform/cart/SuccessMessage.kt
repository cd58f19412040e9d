/*
 * Carries a success flag and a message taken from JSON via Gson, and round-trips them through a
 * Parcel, with the reader using the writer's order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuccessMessage(
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("message")
    private var message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = this.success
        // A nullable Boolean takes up to two ints: true writes 1 then 1, false writes 1 then 0,
        // and null writes only 0, which the reader turns back into null.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessMessage> {
        override fun createFromParcel(parcel: Parcel): SuccessMessage {
            return SuccessMessage(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuccessMessage?> {
            return arrayOfNulls(size)
        }
    }
}
