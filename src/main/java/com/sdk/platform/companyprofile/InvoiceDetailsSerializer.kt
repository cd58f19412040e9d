/*
 * Groups two optional credential sets, for e_invoice and e_waybill, into one object that Gson
 * fills from JSON and that travels through an Android Parcel. Each set is written as a presence
 * int followed by its own fields, eInvoice first, and the constructor reads them back in that same
 * order.
 */
package com.sdk.platform.companyprofile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InvoiceDetailsSerializer(
    @SerializedName("e_invoice")
    private val eInvoice: InvoiceCredSerializer?,
    @SerializedName("e_waybill")
    private val eWaybill: InvoiceCredSerializer?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Each nested value is preceded by a presence flag
        if (parcel.readInt() == 0) null else InvoiceCredSerializer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) InvoiceCredSerializer.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (eInvoice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eInvoice.writeToParcel(parcel, flags)
        }
        // This flag is written after eInvoice's fields, so the reader finds it where the first
        // credential ends. With both values null, the parcel holds just 0, 0.
        if (eWaybill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eWaybill.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceDetailsSerializer> {
        override fun createFromParcel(parcel: Parcel): InvoiceDetailsSerializer {
            return InvoiceDetailsSerializer(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceDetailsSerializer?> {
            return arrayOfNulls(size)
        }
    }
}
