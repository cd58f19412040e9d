/*
 * Describes the SMS channel of a send-OTP request with the same four optional fields as the email
 * channel, but with SMS template and provider types. Gson maps the JSON keys. The Parcel form
 * writes each field behind an int flag in a fixed order: otpLength, expiry, template, provider.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

data class SendOtpCommsReqSms(

    @com.google.gson.annotations.SerializedName("otp_length")
    private var otpLength: Int?,

    @com.google.gson.annotations.SerializedName("expiry")
    private var expiry: Int?,

    @com.google.gson.annotations.SerializedName("template")
    private var template: SendOtpSmsCommsTemplate?,

    @com.google.gson.annotations.SerializedName("provider")
    private var provider: SendOtpSmsCommsProvider?

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        otpLength.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(main)
            }
        }
        // A null Int leaves just the 0 flag, while a set value such as expiry 300 writes 1 then
        // 300.
        expiry.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(main)
            }
        }
        // Template and provider hand off to their own writeToParcel, so their nested layouts sit
        // inline between the flags.
        template.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                main.writeToParcel(it, flags)
            }
        }
        provider.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                main.writeToParcel(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SendOtpCommsReqSms> {

        /**
         * The parcel carries no field names, so any change to the field order in writeToParcel
         * must be mirrored here.
         */
        override fun createFromParcel(parcel: Parcel): SendOtpCommsReqSms = SendOtpCommsReqSms(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else SendOtpSmsCommsTemplate.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) SendOtpSmsCommsProvider.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<SendOtpCommsReqSms?> = arrayOfNulls(size)
    }
}
