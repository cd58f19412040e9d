/*
 * Models one participant and parcels it with the nested user written inline, so it can be embedded
 * inside a participant list stream.
 */
package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Participant(

    @SerializedName("user") private val user: UserSchema?,

    @SerializedName("identity") private val identity: String?,

    @SerializedName("status") private val status: String?

) : Parcelable {

    /**
     * A zero flag means no user was written, so the next read is identity. Otherwise UserSchema
     * reads its own fields before identity and status are read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { UserSchema.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            when (user) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The user is written inline rather than as a separate parcelable, matching
                    // the reader's direct call to UserSchema.CREATOR.
                    user.writeToParcel(parcel, flags)
                }
            }
            writeString(identity)
            writeString(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant {
            return Participant(parcel)
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }
}
