package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents the schema for Email data in a model.
 *
 * This data class holds a boolean value indicating whether the email feature is active,
 * as well as an optional list of EmailProperties objects representing the properties of each email.
 *
 * @property active Indicates whether the email feature is active (true) or not (false).
 * @property email A list of EmailProperties objects representing the properties of each email.
 */
data class EmailSchema(
    @SerializedName("active")
    val active: Boolean? = null,

    @SerializedName("email")
    val email: ArrayList<EmailProperties>? = null
): Parcelable{
    // Each nullable value is preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The size follows the presence marker. Exactly that many EmailProperties are read
            // back, in the order writeToParcel wrote them.
            val size = parcel.readInt()
            ArrayList<EmailProperties>(size).apply {
                repeat(size) { add(EmailProperties.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints: presence 1, then 1 for true or 0 for false. The
            // constructor must read both, or every later field shifts.
            parcel.writeInt(if (active) 1 else 0)
        }
        if (email == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements. An empty list writes 1 then 0 and reads back as
            // empty, not null.
            parcel.writeInt(email.size)
            for (properties in email) {
                properties.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailSchema> {
        override fun createFromParcel(parcel: Parcel): EmailSchema {
            return EmailSchema(parcel)
        }

        override fun newArray(size: Int): Array<EmailSchema?> {
            return arrayOfNulls(size)
        }
    }
}
