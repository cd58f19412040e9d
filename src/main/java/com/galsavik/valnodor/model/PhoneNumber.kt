/*
 * Holds one phone entry parsed by Gson from the snake_case JSON keys, and lets Android pass it
 * between components as a Parcelable. Each nullable Boolean or Int is stored in the parcel as a
 * presence int followed by its value only when present. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PhoneNumber(
        @SerializedName("active")
        val active: Boolean? = false,
        @SerializedName("country_code")
        val countryCode: Int? = 0,
        @SerializedName("phone")
        val phone: String? = "",
        @SerializedName("primary")
        val primary: Boolean? = false,
        @SerializedName("verified")
        val verified: Boolean? = false
) : Parcelable {
    /**
     * For each nullable field a flag int is read first, and the value int is read only when the
     * flag is nonzero; a flag of 0 yields null and consumes just one int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: active = true writes 1 then 1, while active = null writes only 0.
        active?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        countryCode?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Written without a flag because Parcel.writeString already encodes null strings itself.
        parcel.writeString(phone)
        primary?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        verified?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (verified) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances and to allocate arrays, whose slots start as
     * null.
     */
    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(parcel)
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}
