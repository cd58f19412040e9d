/*
 * Holds a language's name and code, mapped from JSON keys by Gson, and passes both nullable
 * strings through an Android Parcel in the fixed order name, then code.
 */
package com.sdk.universal.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationDefaultLanguage(
    @SerializedName("name") private var name: String?,
    @SerializedName("code") private var code: String?
) : Parcelable {

    /**
     * Must read in the order writeToParcel writes, because swapping the two calls would put the
     * code into name and the name into code.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationDefaultLanguage> {
        override fun createFromParcel(parcel: Parcel): LocationDefaultLanguage {
            return LocationDefaultLanguage(parcel)
        }

        override fun newArray(size: Int): Array<LocationDefaultLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
