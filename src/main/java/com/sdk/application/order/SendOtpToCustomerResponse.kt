/*
 * Holds the reply to an OTP send request, with a request id, message, success flag and resend
 * timer, mapped by Gson and carried through Android Parcels. The two strings go first, then the
 * nullable Boolean and the nullable Int, each as a presence flag plus its value, and
 * createFromParcel reads them back in that exact order.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendOtpToCustomerResponse(
    @SerializedName("request_id")
    private val requestId: String?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("success")
    private val success: Boolean?,
    @SerializedName("resend_timer")
    private val resendTimer: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(message)
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, success false and resendTimer 30 write 1, 0, 1, 30 after the two
            // strings.
            parcel.writeInt(if (success) 1 else 0)
        }
        if (resendTimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resendTimer)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendOtpToCustomerResponse> {
        override fun createFromParcel(parcel: Parcel): SendOtpToCustomerResponse {
            // A flag of 0 leaves its field null and skips the value read, which keeps the later
            // reads aligned.
            return SendOtpToCustomerResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SendOtpToCustomerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
