/*
 * Holds the app_id value read from JSON and parcels it as a single nullable string.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Facebook(
    @SerializedName("app_id")
    var appId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Facebook> {
        override fun createFromParcel(parcel: Parcel): Facebook {
            // readString returns null when null was written, so an absent app id survives the
            // round trip.
            return Facebook(parcel.readString())
        }

        override fun newArray(size: Int): Array<Facebook?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Facebook> = Creator()
    }
}
