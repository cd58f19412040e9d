/*
 * Wraps an optional ValidateUPI and an optional success flag, mapped to JSON by Gson and
 * parcelable on Android. The nested ValidateUPI is written inline into the same parcel after a
 * presence flag rather than as a separate Parcelable entry. Any change to ValidateUPI's parcel
 * layout therefore changes this stream as well.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateVPAResponse(
    @field:SerializedName("data")
    var data: ValidateUPI? ,

    @field:SerializedName("success")
    var success: Boolean? ,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Reuses ValidateUPI's CREATOR, which reads exactly what data!!.writeToParcel wrote
            // after flag 1.
            if (it == 0) null else ValidateUPI.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            // flags is passed through unchanged to the nested object.
            data!!.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (success != null) {
            parcel.writeInt(1)
            // Writes true as 1 and false as 0, after a presence flag of 1.
            parcel.writeInt(if (success == true) 1 else 0)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateVPAResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateVPAResponse {
            return ValidateVPAResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateVPAResponse?> {
            return arrayOfNulls(size)
        }
    }
}
