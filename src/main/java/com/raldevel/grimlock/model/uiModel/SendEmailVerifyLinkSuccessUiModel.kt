/*
 * Holds one nullable Boolean and flattens it into a Parcel as a presence flag plus a value, so
 * that null, true and false all survive the round trip.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class SendEmailVerifyLinkSuccessUiModel(
    val verifyEmailLink: Boolean?
) : Parcelable {
    /**
     * Reads the flag and, only when it is non-zero, a second int. So 0 gives null, 1 then 1 gives
     * true, and 1 then 0 gives false, mirroring writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (verifyEmailLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (verifyEmailLink) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendEmailVerifyLinkSuccessUiModel> {
        override fun createFromParcel(parcel: Parcel): SendEmailVerifyLinkSuccessUiModel {
            return SendEmailVerifyLinkSuccessUiModel(parcel)
        }

        override fun newArray(size: Int): Array<SendEmailVerifyLinkSuccessUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
