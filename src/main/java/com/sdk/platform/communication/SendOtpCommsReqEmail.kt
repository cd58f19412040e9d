/*
 * Describes the email channel of a send-OTP request: OTP length, expiry, a template and a
 * provider, mapped to JSON by Gson and flattened into an Android Parcel. Each field is optional
 * and is written behind an int presence flag. The template and provider objects put their own
 * fields inline through their writeToParcel.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

data class SendOtpCommsReqEmail(

    @com.google.gson.annotations.SerializedName("otp_length")
    private var otpLength: Int?,

    @com.google.gson.annotations.SerializedName("expiry")
    private var expiry: Int?,

    @com.google.gson.annotations.SerializedName("template")
    private var template: SendOtpEmailCommsTemplate?,

    @com.google.gson.annotations.SerializedName("provider")
    private var provider: SendOtpEmailCommsProvider?

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        // For example, an otpLength of 6 writes 1 then 6, while a null otpLength writes only 0, so
        // the reader knows whether a value int follows.
        otpLength.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(main)
            }
        }
        expiry.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(main)
            }
        }
        // The nested template's CREATOR must consume exactly what its writeToParcel produced, or
        // the provider flag that follows will be misread.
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

    companion object CREATOR : Parcelable.Creator<SendOtpCommsReqEmail> {

        /**
         * Reads the four fields in write order, checking each flag before reading a value.
         */
        override fun createFromParcel(parcel: Parcel): SendOtpCommsReqEmail = SendOtpCommsReqEmail(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else SendOtpEmailCommsTemplate.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) SendOtpEmailCommsProvider.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<SendOtpCommsReqEmail?> = arrayOfNulls(size)
    }
}
