/*
 * Carries the contact details of a send-OTP request and lays them out in a Parcel in a fixed
 * order: the boolean option, then mobile, countryCode and to.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

data class SendOtpCommsReqData(

    @com.google.gson.annotations.SerializedName("send_same_otp_to_channel")
    private var sendSameOtpToChannel: Boolean?,

    @com.google.gson.annotations.SerializedName("mobile")
    private var mobile: String?,

    @com.google.gson.annotations.SerializedName("country_code")
    private var countryCode: String?,

    @com.google.gson.annotations.SerializedName("to")
    private var to: String?

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    /**
     * The nullable boolean takes up to two ints. Null writes 0, true writes 1 then 1, and false
     * writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        sendSameOtpToChannel.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(if (main) 1 else 0)
            }
        }
        it.writeString(mobile)
        it.writeString(countryCode)
        it.writeString(to)
    }

    companion object CREATOR : Parcelable.Creator<SendOtpCommsReqData> {

        /**
         * Reads the fields in the order they were written. The strings need no flag because
         * readString returns null where writeString wrote null.
         */
        override fun createFromParcel(parcel: Parcel): SendOtpCommsReqData = SendOtpCommsReqData(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<SendOtpCommsReqData?> = arrayOfNulls(size)
    }
}
