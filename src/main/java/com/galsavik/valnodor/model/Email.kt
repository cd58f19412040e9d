/*
 * Carries one email entry with its active, primary and verified flags, mapped by Gson from JSON
 * and marshalled through a Parcel. Each nullable Boolean takes either one int (0, meaning null) or
 * two ints (1, then the value). writeToParcel and createFromParcel must therefore stay in step
 * field by field.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Email(
    @SerializedName("active")
    val active: Boolean? = false,
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("primary")
    val primary: Boolean? = false,
    @SerializedName("verified")
    val verified: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Boolean is written as a presence flag followed by its value.
        val active = active
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With active = false this writes 1 then 0, which reads back as false rather than
            // null.
            parcel.writeInt(if (active) 1 else 0)
        }
        parcel.writeString(email)
        val primary = primary
        if (primary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        }
        val verified = verified
        if (verified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (verified) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Email> {
        override fun createFromParcel(parcel: Parcel): Email {
            // The second readInt runs only when the flag is nonzero, so a null field consumes
            // exactly one int, matching what was written. The arguments are evaluated left to
            // right, in the same order the fields were written.
            return Email(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Email?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Email> = Creator()
    }
}
