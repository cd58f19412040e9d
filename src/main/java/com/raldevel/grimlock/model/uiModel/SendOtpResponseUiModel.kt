/*
 * Packs a send response (timer, tokens, contact details and an existence flag) into a Parcel and
 * restores it. Fields go in the order resendTimer, the five strings, then userExists. The Parcel
 * constructor must read in that same sequence, or every later field shifts. The nullable Int and
 * Boolean each take a presence int plus, when present, a value int.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class SendOtpResponseUiModel(
    val resendTimer: Int?,
    val resendToken: String?,
    val requestId: String?,
    val mobile: String?,
    val email: String?,
    val registerToken: String?,
    val userExists: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A timer of 30 is written as 1 then 30. A null timer is written as a single 0, so the
        // reader must not consume a second int in that case.
        if (resendTimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resendTimer)
        }
        parcel.writeString(resendToken)
        parcel.writeString(requestId)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(registerToken)
        if (userExists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userExists) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendOtpResponseUiModel> {
        override fun createFromParcel(parcel: Parcel): SendOtpResponseUiModel {
            return SendOtpResponseUiModel(parcel)
        }

        override fun newArray(size: Int): Array<SendOtpResponseUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
