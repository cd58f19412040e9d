/*
 * Models a send-OTP request whose three optional parts, data, sms and email, map to JSON keys
 * through Gson and travel through an Android Parcel. writeToParcel and createFromParcel must agree
 * on one order: data, then sms, then email, each preceded by an int presence flag.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

data class SendOtpCommsReq(

    @com.google.gson.annotations.SerializedName("data")
    private var `data`: SendOtpCommsReqData?,

    @com.google.gson.annotations.SerializedName("sms")
    private var sms: SendOtpCommsReqSms?,

    @com.google.gson.annotations.SerializedName("email")
    private var email: SendOtpCommsReqEmail?

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    /**
     * A null part is written as a lone 0 flag, and a present part as a 1 flag followed by that
     * part's own fields. With data null, sms set and email null, the parcel holds 0, 1, the sms
     * fields, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
        `data`.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                main.writeToParcel(it, flags)
            }
        }
        sms.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                main.writeToParcel(it, flags)
            }
        }
        email.let { main ->
            if (main == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                main.writeToParcel(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SendOtpCommsReq> {

        /**
         * Reads each flag before its part. The email check tests != 0 instead of == 0 but chooses
         * the same branch.
         */
        override fun createFromParcel(parcel: Parcel): SendOtpCommsReq = SendOtpCommsReq(
            if (parcel.readInt() == 0) null else SendOtpCommsReqData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SendOtpCommsReqSms.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) SendOtpCommsReqEmail.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<SendOtpCommsReq?> = arrayOfNulls(size)
    }
}
