/*
 * Carries a single nullable message string, taken from the JSON key message, and moves it through
 * an Android Parcel as one string.
 */
package com.sdk.universal.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotFound(
    @SerializedName("message") private var message: String?
) : Parcelable {

    /**
     * Reads the one string writeToParcel wrote, so a null message survives the round trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotFound> {
        override fun createFromParcel(parcel: Parcel): NotFound {
            return NotFound(parcel)
        }

        override fun newArray(size: Int): Array<NotFound?> {
            return arrayOfNulls(size)
        }
    }
}
