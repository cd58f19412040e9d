/*
 * Wraps an optional CnReferenceNumber under the key data, for Gson serialization and for Parcel
 * transfer between Android components.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditNoteDetailsRequest (

    @SerializedName("data")
    private var data: CnReferenceNumber? = null

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else CnReferenceNumber.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A 0 flag means no data follows; with 1, CnReferenceNumber writes its own fields
            // next, and the constructor hands the Parcel to its CREATOR to read them back.
            writeInt(if(data == null) 0 else 1)
            data?.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditNoteDetailsRequest> {
        override fun createFromParcel(parcel: Parcel): CreditNoteDetailsRequest {
            return CreditNoteDetailsRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreditNoteDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }

}
