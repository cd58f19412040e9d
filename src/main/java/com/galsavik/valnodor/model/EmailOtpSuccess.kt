/*
 * Wraps the success flag of an email OTP response and round-trips it through a Parcel as a flag
 * int plus, when present, a value int. This keeps null distinct from false.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmailOtpSuccess(
    @SerializedName("success")
    var success: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the value; null writes only the flag.
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EmailOtpSuccess> {
        override fun createFromParcel(parcel: Parcel): EmailOtpSuccess {
            // A flag of 0 yields null without reading further; otherwise any nonzero second int
            // becomes true.
            return EmailOtpSuccess(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EmailOtpSuccess?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailOtpSuccess> = Creator()
    }
}
