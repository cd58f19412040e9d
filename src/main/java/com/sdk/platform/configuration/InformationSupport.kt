/*
 * Groups support contact data from JSON (a phone list, an email list and a timing string) and
 * parcels it for Android. Both lists use the same layout: a presence flag, a size, then each
 * element written by its own class. The constructor reads them back phone list first, then email
 * list, then timing.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InformationSupport(
    @SerializedName("phone") private val phone: ArrayList<InformationSupportPhone>?,
    @SerializedName("email") private val email: ArrayList<InformationSupportEmail>?,
    @SerializedName("timing") private val timing: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The phone loop must consume exactly the records the phone list wrote, or the email
            // flag would be read from inside a phone entry.
            val size = parcel.readInt()
            val list = ArrayList<InformationSupportPhone>(size)
            repeat(size) {
                list.add(InformationSupportPhone.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<InformationSupportEmail>(size)
            repeat(size) {
                list.add(InformationSupportEmail.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (phone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phone.size)
            for (item in phone) {
                item.writeToParcel(parcel, flags)
            }
        }
        // For example, no phones and one email give 0, then 1, 1 and the email's two strings, then
        // timing.
        if (email == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(email.size)
            for (item in email) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(timing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationSupport?> {
        override fun createFromParcel(parcel: Parcel): InformationSupport {
            return InformationSupport(parcel)
        }

        override fun newArray(size: Int): Array<InformationSupport?> {
            return arrayOfNulls(size)
        }
    }
}
