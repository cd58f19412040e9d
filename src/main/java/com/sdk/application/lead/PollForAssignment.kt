package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An object representing a set of poll for assignment constants.
 *
 * @property duration Max duration the client should poll for.
 * @property message Text to be shown to the user while polling.
 * @property successMessage Text to be shown to the user on assignment success.
 * @property failureMessage Text to be shown to the user on assignment failure.
 *
 * @constructor Creates a PollForAssignment object.
 */
@Keep
data class PollForAssignment(

    @SerializedName("duration") private val duration: Double?,

    @SerializedName("message") private val message: String?,

    @SerializedName("success_message") private val successMessage: String?,

    @SerializedName("failure_message") private val failureMessage: String?

) : Parcelable {

    /**
     * Duration is a flag int, then a double only when the flag is 1. The three messages follow as
     * nullable strings in declared order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Without the flag, a null duration could not be told apart from 0.0. Writing the flag
            // without the double, or the reverse, would shift every string read after it.
            when (duration) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(duration)
                }
            }
            writeString(message)
            writeString(successMessage)
            writeString(failureMessage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PollForAssignment> {
        override fun createFromParcel(parcel: Parcel): PollForAssignment {
            return PollForAssignment(parcel)
        }

        override fun newArray(size: Int): Array<PollForAssignment?> {
            return arrayOfNulls(size)
        }
    }
}
