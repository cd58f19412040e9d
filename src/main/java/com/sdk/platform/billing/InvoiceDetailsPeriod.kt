/*
 * Holds a start and end string pair that Gson fills from the "start" and "end" keys, and carries
 * it through an Android Parcel as two strings.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceDetailsPeriod(
    @SerializedName("start")
    private var start: String?,

    @SerializedName("end")
    private var end: String?
) : Parcelable {

    /**
     * Reads the two strings in the same order writeToParcel writes them, and a null string comes
     * back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvoiceDetailsPeriod> {
        override fun createFromParcel(parcel: Parcel): InvoiceDetailsPeriod = InvoiceDetailsPeriod(parcel)

        override fun newArray(size: Int): Array<InvoiceDetailsPeriod?> = arrayOfNulls(size)
    }

}
