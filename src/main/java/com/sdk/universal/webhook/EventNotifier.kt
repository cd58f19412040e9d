/*
 * Carries a message and an optional list of email addresses, which Gson fills from the "message"
 * and "emails" keys, and parcels them as message first and then emails.
 */
package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventNotifier(

    @SerializedName("message")
    val message: String?,

    @SerializedName("emails")
    val emails: ArrayList<String>?

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    )

    /**
     * This order must match the parcel constructor, because the values are read by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A null list is written so that createStringArrayList returns null, which keeps "no
        // emails" distinct from an empty list.
        parcel.writeStringList(emails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventNotifier> {
        override fun createFromParcel(parcel: Parcel): EventNotifier {
            return EventNotifier(parcel)
        }

        override fun newArray(size: Int): Array<EventNotifier?> {
            return arrayOfNulls(size)
        }
    }
}
