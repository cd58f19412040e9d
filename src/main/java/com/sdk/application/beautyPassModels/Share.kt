/*
 * Wraps a share text string that Gson fills from JSON and that Parcel carries as a single string.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Share(
    @field:SerializedName("text") val text: String? = ""
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * No presence flag is needed here because writeString already records a null string, which
     * readString returns as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Share> {
        override fun createFromParcel(parcel: Parcel): Share {
            return Share(parcel)
        }

        override fun newArray(size: Int): Array<Share?> {
            return arrayOfNulls(size)
        }
    }
}
