/*
 * Pairs a success flag with an optional CreditNoteDetails payload, which Gson maps from JSON and
 * Android sends through a Parcel. Each field is preceded by a presence int, and the payload's own
 * fields are nested inline after its flag.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditNoteDetailsResponse (

    @SerializedName("success")
    private var success: Boolean? = null,

    @SerializedName("data")
    private var data: CreditNoteDetails? = null

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else CreditNoteDetails.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if (success == null) 0 else 1)
            // true is written as 1 and false as 0; the constructor's != 0 check restores the
            // Boolean.
            success?.let { writeInt(it.compareTo(false)) }
            // This must follow the success value to match the constructor's read order.
            writeInt(if (data == null) 0 else 1)
            data?.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditNoteDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CreditNoteDetailsResponse {
            return CreditNoteDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreditNoteDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
