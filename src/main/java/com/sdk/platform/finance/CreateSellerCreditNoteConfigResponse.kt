/*
 * Holds a success flag and a message that Gson maps from JSON and that Android passes between
 * components as a Parcel. The Parcel constructor must read the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateSellerCreditNoteConfigResponse (

    @SerializedName("success")
    private var success: Boolean? = null,

    @SerializedName("message")
    private var message: String? = null

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (success == null) 0 else 1)
            // compareTo(false) writes 1 for true and 0 for false, and the constructor turns that
            // back with != 0; a null success writes only the leading 0.
            success?.let { writeInt(it.compareTo(false)) }
            writeString(message)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateSellerCreditNoteConfigResponse> {
        override fun createFromParcel(parcel: Parcel): CreateSellerCreditNoteConfigResponse {
            return CreateSellerCreditNoteConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateSellerCreditNoteConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

}
