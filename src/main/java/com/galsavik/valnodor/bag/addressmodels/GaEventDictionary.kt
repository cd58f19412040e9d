/*
 * Holds an analytics event name and a platform string mapped from JSON, and parcels them as two
 * strings that the creator reads back in the same order.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GaEventDictionary(

    @SerializedName("event")
    val event: String? = "",

    @SerializedName("platform")
    val platform: String? = ""

) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * No null marker is written here; FirstButtonView writes one before calling this, so any other
     * caller must handle a null instance itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(event)
            writeString(platform)
        }
    }

    class GaEventDictionaryCreator : Parcelable.Creator<GaEventDictionary> {
        override fun createFromParcel(parcel: Parcel): GaEventDictionary? {
            return GaEventDictionary(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GaEventDictionary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GaEventDictionary> = GaEventDictionaryCreator()
    }
}
