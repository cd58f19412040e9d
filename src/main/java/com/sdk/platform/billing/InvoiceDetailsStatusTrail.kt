/*
 * Holds one status entry made of an id, a value and a timestamp, all optional strings, which Gson
 * maps from "_id", "value" and "timestamp" and which goes through a Parcel as three strings.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceDetailsStatusTrail(
    @SerializedName("_id")
    private var id: String?,

    @SerializedName("value")
    private var value: String?,

    @SerializedName("timestamp")
    private var timestamp: String?
) : Parcelable {

    /**
     * The read order must match writeToParcel (id, value, then timestamp), or values land in the
     * wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvoiceDetailsStatusTrail> {
        override fun createFromParcel(parcel: Parcel): InvoiceDetailsStatusTrail =
            InvoiceDetailsStatusTrail(parcel)

        override fun newArray(size: Int): Array<InvoiceDetailsStatusTrail?> = arrayOfNulls(size)
    }
}
