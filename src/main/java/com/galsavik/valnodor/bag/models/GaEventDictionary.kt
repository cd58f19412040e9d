/*
 * Carries an analytics event name and a platform string for a button, and is Parcelable so it can
 * travel inline inside FirstButtonView's parcel data.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep marks the class so that code shrinking leaves it and its members in place.
 */
@Keep
data class GaEventDictionary(
        @SerializedName("event")
        val event: String? = "",
        @SerializedName("platform")
        val platform: String? = "") : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<com.galsavik.valnodor.bag.models.GaEventDictionary> = object : Parcelable.Creator<com.galsavik.valnodor.bag.models.GaEventDictionary> {
            // Both strings may be null and are read in the order they were written, event then
            // platform. A null that was written comes back as null, not as the empty-string
            // default.
            override fun createFromParcel(source: Parcel): com.galsavik.valnodor.bag.models.GaEventDictionary = com.galsavik.valnodor.bag.models.GaEventDictionary(source.readString(), source.readString())
            override fun newArray(size: Int): Array<com.galsavik.valnodor.bag.models.GaEventDictionary?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(event)
        writeString(platform)
    }
}
