package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This class represents the response of sending an OTP by SMS.
 * @property success as Boolean.
 * @property requestId as String.
 * @property message as String.
 * @property mobile as String.
 * @property countryCode as String.
 * @property resendTimer as Int.
 */
data class SendOtpCommsResSms(
    @SerializedName("success") var success: Boolean?,
    @SerializedName("request_id") var requestId: String?,
    @SerializedName("message") var message: String?,
    @SerializedName("mobile") var mobile: String?,
    @SerializedName("country_code") var countryCode: String?,
    @SerializedName("resend_timer") var resendTimer: Int?
) : Parcelable {
    class Creator : Parcelable.Creator<SendOtpCommsResSms> {
        override fun createFromParcel(parcel: Parcel): SendOtpCommsResSms {
            // Nullable values are preceded by a presence flag
            return SendOtpCommsResSms(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SendOtpCommsResSms?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, with countryCode after mobile; a
     * mismatch misplaces every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            // The presence flag comes first: null writes 0, false writes 1,0 and true writes 1,1.
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(requestId)
        parcel.writeString(message)
        parcel.writeString(mobile)
        parcel.writeString(countryCode)
        val resendTimer = this.resendTimer
        if (resendTimer == null) {
            parcel.writeInt(0)
        } else {
            // A timer of 0 writes 1,0, which keeps it distinct from null, which writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(resendTimer)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
