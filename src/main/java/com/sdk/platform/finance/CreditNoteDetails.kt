/*
 * Models one credit note's status, reference, nested details, redemption list and amount fields,
 * which Gson maps from JSON and Android moves between components as a Parcel. Nested CnDetails and
 * RedemptionDetails objects are written and read inline in the same Parcel through their own
 * writeToParcel and CREATOR. The constructor and writeToParcel share one field order, so adding or
 * moving a field means changing both together.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditNoteDetails (

    @SerializedName("cn_status")
    private var cnStatus: String? = null,

    @SerializedName("customer_mobile_number")
    private var customerMobileNumber: String? = null,

    @SerializedName("cn_reference_number")
    private var cnReferenceNumber: String? = null,

    @SerializedName("cn_details")
    private var cnDetails: CnDetails? = null,

    @SerializedName("redemption_details")
    private var redemptionDetails: ArrayList<RedemptionDetails>? = null,

    @SerializedName("remaining_cn_amount")
    private var remainingCnAmount: Int? = null,

    @SerializedName("available_cn_balance")
    private var availableCnBalance: Int? = null,

    @SerializedName("cn_amount")
    private var cnAmount: Int? = null

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else CnDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt().let { size -> ArrayList<RedemptionDetails>(size).apply { repeat(size) { add(RedemptionDetails.CREATOR.createFromParcel(parcel)) } } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(cnStatus)
            writeString(customerMobileNumber)
            writeString(cnReferenceNumber)
            // The reader calls CnDetails.CREATOR only when it sees a 1 flag, so the nested
            // object's data appears only when it is non-null.
            writeInt(if (cnDetails == null) 0 else 1)
            cnDetails?.writeToParcel(this, flags)
            writeInt(if(redemptionDetails == null) 0 else 1)
            // For two redemptions the Parcel holds 1, 2, then both records; an empty list writes 1
            // and 0, which reads back as an empty list rather than null.
            redemptionDetails?.let {
                writeInt(it.size)
                it.forEach { data -> data.writeToParcel(this, flags) }
            }
            writeInt(if (remainingCnAmount == null) 0 else 1)
            remainingCnAmount?.let { writeInt(it) }
            writeInt(if (availableCnBalance == null) 0 else 1)
            availableCnBalance?.let { writeInt(it) }
            writeInt(if (cnAmount == null) 0 else 1)
            cnAmount?.let { writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditNoteDetails> {
        override fun createFromParcel(parcel: Parcel): CreditNoteDetails {
            return CreditNoteDetails(parcel)
        }

        override fun newArray(size: Int): Array<CreditNoteDetails?> {
            return arrayOfNulls(size)
        }
    }

}
