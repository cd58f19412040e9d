/*
 * Wraps one optional integer under the key expiration_reminder_to_customer, so Gson can map it
 * from JSON and Android can pass it in a Parcel.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditNoteConfigNotificationEvents (

    @SerializedName("expiration_reminder_to_customer")
    private var expirationReminderToCustomer: Int? = null

): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The 0 or 1 marker comes before the value so that null survives the round trip; for 7
            // the Parcel holds 1 then 7, and for null it holds just 0.
            writeInt(if (expirationReminderToCustomer == null) 0 else 1)
            expirationReminderToCustomer?.let { writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditNoteConfigNotificationEvents> {
        override fun createFromParcel(parcel: Parcel): CreditNoteConfigNotificationEvents {
            return CreditNoteConfigNotificationEvents(parcel)
        }

        override fun newArray(size: Int): Array<CreditNoteConfigNotificationEvents?> {
            return arrayOfNulls(size)
        }
    }

}
