/*
 * Wraps a nullable list of participants and parcels it by handing each element to Participant's
 * own parcel methods, so the list header and every entry share one Parcel stream in order.
 */
package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetParticipantsInsideVideoRoomResponse(

    @SerializedName("participants") val participants: ArrayList<Participant>?

) : Parcelable {

    /**
     * A zero flag gives a null list. Otherwise the count is read once as the loop bound, and each
     * Participant consumes its own fields from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            arrayListOf<Participant>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(Participant.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            when (participants) {
                null -> {
                    writeInt(0)
                }
                else -> {
                    writeInt(1)
                    // The count goes before the elements because the reader needs it to know how
                    // many Participant records follow.
                    writeInt(participants.size)
                    participants.forEach { it.writeToParcel(parcel, flags) }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetParticipantsInsideVideoRoomResponse> {
        override fun createFromParcel(parcel: Parcel): GetParticipantsInsideVideoRoomResponse {
            return GetParticipantsInsideVideoRoomResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetParticipantsInsideVideoRoomResponse?> {
            return arrayOfNulls(size)
        }
    }
}
