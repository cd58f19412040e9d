/*
 * Carries card details and a success flag, which Gson fills from the JSON keys "data" and
 * "success", and passes them through an Android Parcel. Each nullable field is written as a
 * presence int of 0 or 1, followed by its value only when it is present, and createFromParcel
 * reads them back in the same order.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CardDetailsResponse(
    @SerializedName("data") private val data: CardDetails? = null,
    @SerializedName("success") private val success: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<CardDetailsResponse> = CardDetailsResponseCreator()
    }

    class CardDetailsResponseCreator : Parcelable.Creator<CardDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CardDetailsResponse {
            // Each readInt consumes a presence flag before its value. A non-null success of false
            // is stored as 1 then 0, so it reads back as false, not null.
            return CardDetailsResponse(
                if (parcel.readInt() == 0) (null) else (CardDetails.CREATOR.createFromParcel(
                    parcel
                )),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<CardDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested card details are written inline right after their flag, so
            // CardDetails.CREATOR must read them from exactly this position.
            data.writeToParcel(out, flags)
        }
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (success) 1 else 0)
        }
    }
}
