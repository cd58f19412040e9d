/*
 * Carries a title, subtitle and nullable visibility flag for a disclaimer, named for Gson and sent
 * through a Parcel in the order title, subTitle, visibility.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Disclaimer(
    @SerializedName("title")
    val title: String? = "",

    @SerializedName("subTitle")
    val subTitle: String? = "",

    @SerializedName("visibility")
    val visibility: Boolean? = false
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the presence int is read before the value int,
     * mirroring writeToParcel; for example the ints 1, 0 give visibility false and a single 0
     * gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // Presence flag first, then the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // Presence flag first, then the value
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visibility) 1 else 0)
        }
    }

    /**
     * Only strings and ints are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Disclaimer> {
        override fun createFromParcel(parcel: Parcel): Disclaimer {
            return Disclaimer(parcel)
        }

        override fun newArray(size: Int): Array<Disclaimer?> {
            return arrayOfNulls(size)
        }

    }
}
