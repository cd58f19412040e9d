/*
 * Moves four nullable fields of an OTP result through a Parcel: writeToParcel emits three strings
 * and then a flagged timer, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order, so any reordering on one side must be repeated on the other.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class OtpSuccessUiModel(
    private val mobile: String?,
    private val requestId: String?,
    private val resendToken: String?,
    private val resendTimer: Int?,
) : Parcelable {
    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing timer
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(requestId)
        parcel.writeString(resendToken)
        // A null timer writes only the flag, so null gives [0] while a timer of 30 gives [1, 30].
        if (resendTimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resendTimer.let { parcel.writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpSuccessUiModel> {
        override fun createFromParcel(parcel: Parcel): OtpSuccessUiModel {
            return OtpSuccessUiModel(parcel)
        }

        override fun newArray(size: Int): Array<OtpSuccessUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
