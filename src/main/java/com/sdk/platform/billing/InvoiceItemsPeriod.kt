/*
 * Holds an item period's start and end strings, mapped by Gson from "start" and "end" and written
 * to a Parcel as two strings; InvoiceItems writes it inline behind a presence flag.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceItemsPeriod(
    @SerializedName("start")
    private var start: String?,

    @SerializedName("end")
    private var end: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes start then end, the order in which the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvoiceItemsPeriod> {
        override fun createFromParcel(parcel: Parcel): InvoiceItemsPeriod = InvoiceItemsPeriod(parcel)

        override fun newArray(size: Int): Array<InvoiceItemsPeriod?> = arrayOfNulls(size)
    }

}
