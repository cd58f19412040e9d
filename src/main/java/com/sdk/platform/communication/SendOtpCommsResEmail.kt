package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * This class represents the response of sending an OTP by email.
 * @property success as Boolean.
 * @property requestId as String.
 * @property message as String.
 * @property to as String.
 * @property resendTimer as Int.
 */
data class SendOtpCommsResEmail(
    @SerializedName("success") var success: Boolean?,
    @SerializedName("request_id") var requestId: String?,
    @SerializedName("message") var message: String?,
    @SerializedName("to") var to: String?,
    @SerializedName("resend_timer") var resendTimer: Int?
) : Parcelable {
    class Creator : Parcelable.Creator<SendOtpCommsResEmail> {
        override fun createFromParcel(parcel: Parcel): SendOtpCommsResEmail {
            // Nullable values are preceded by a presence flag
            return SendOtpCommsResEmail(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SendOtpCommsResEmail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, the exact sequence createFromParcel reads;
     * reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            // The flag goes first, then the value: null writes 0, false writes 1,0 and true writes
            // 1,1.
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(requestId)
        parcel.writeString(message)
        parcel.writeString(to)
        val resendTimer = this.resendTimer
        if (resendTimer == null) {
            parcel.writeInt(0)
        } else {
            // A timer of 0 writes 1,0, which keeps it apart from null, which writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(resendTimer)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
