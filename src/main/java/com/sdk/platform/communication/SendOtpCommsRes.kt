/*
 * Models a send-OTP response with optional sms and email results, read from JSON through Gson and
 * carried through an Android Parcel as flagged, inlined nested objects.
 */
package com.sdk.platform.communication

import android.os.Parcel
import android.os.Parcelable

data class SendOtpCommsRes(

    @com.google.gson.annotations.SerializedName("sms")
    private var sms: SendOtpCommsResSms?,

    @com.google.gson.annotations.SerializedName("email")
    private var email: SendOtpCommsResEmail?

) : Parcelable {

    override fun describeContents(): Int { return 0 }

    /**
     * Writes sms first and email second. With only email set, the parcel holds 0, then 1 and the
     * email fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.let {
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

    companion object CREATOR : Parcelable.Creator<SendOtpCommsRes> {

        /**
         * Reads the flags in that same order, and builds each nested result through its CREATOR
         * only when its flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): SendOtpCommsRes = SendOtpCommsRes(
            if (parcel.readInt() == 0) null else SendOtpCommsResSms.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) SendOtpCommsResEmail.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<SendOtpCommsRes?> = arrayOfNulls(size)
    }
}
