package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A email address of a lead.
 *
 * @property email The actual email address.
 * @property active The active status of the email.
 * @property primary Whether this email is the primary email of the lead.
 * @property verified Whether this email is verified by lead.
 *
 * @constructor Creates a Email object.
 */
@Keep
data class Email(

    @SerializedName("email") private val email: String?,

    @SerializedName("active") private val active: Boolean?,

    @SerializedName("primary") private val primary: Boolean?,

    @SerializedName("verified") private val verified: Boolean?

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable Boolean is a
     * presence int (0 means null), followed by a second int only when present: 1 for true, 0 for
     * false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(email)
            // Null and false stay distinct here. Null writes a single 0, while false writes 1 then
            // 0.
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

    /**
     * The companion must be named CREATOR, because Android looks up that field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Email> {
        override fun createFromParcel(parcel: Parcel): Email {
            return Email(parcel)
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }
}
