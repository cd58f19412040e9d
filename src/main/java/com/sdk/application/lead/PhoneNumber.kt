package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A phone number of a lead.
 *
 * @property phone The actual phone number.
 * @property countryCode The country code of the phone.
 * @property active The active status of the phone.
 * @property primary Whether this phone is the primary phone of the lead.
 * @property verified Whether this phone is verified by lead.
 *
 * @constructor Creates a PhoneNumber object.
 */
@Keep
data class PhoneNumber(

    @SerializedName("phone") private val phone: String?,

    @SerializedName("country_code") private val countryCode: Int?,

    @SerializedName("active") private val active: Boolean?,

    @SerializedName("primary") private val primary: Boolean?,

    @SerializedName("verified") private val verified: Boolean?

) : Parcelable {

    /**
     * Field order is phone, countryCode, active, primary, verified, matching writeToParcel. Each
     * nullable field is a presence int, followed by its value only when present. For example,
     * countryCode 44 writes 1, 44, and a null countryCode writes 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(phone)
            // The flag keeps a null country code distinct from 0, which is written as 1, 0.
            when (countryCode) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(countryCode)
                }
            }
            // Booleans use the same scheme as Email: true is 1, 1; false is 1, 0; null is 0.
            when (active) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt((if (active) 1 else 0))
                }
            }
            when (primary) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt((if (primary) 1 else 0))
                }
            }
            when (verified) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt((if (verified) 1 else 0))
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(parcel)
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}
