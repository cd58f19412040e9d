/*
 * Holds a nullable success flag and a message from the JSON keys "status" and "message", and
 * round-trips them through an Android Parcel.
 */
package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateSchemaResponse(
    @SerializedName("status")
    private val status: Boolean?,
    @SerializedName("message")
    private val message: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null writes a single 0; true writes 1 then 1, and false writes 1 then 0.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateSchemaResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateSchemaResponse {
            return ValidateSchemaResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateSchemaResponse?> {
            return arrayOfNulls(size)
        }
    }

}
