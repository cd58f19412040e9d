/*
 * Holds two optional lists of strings that Gson fills from the JSON keys "desktop" and "mobile",
 * and passes them between Android components as a Parcelable. The parcel constructor reads desktop
 * and then mobile, which is the order writeToParcel writes them, so the two must be changed
 * together.
 */
package com.sdk.universal.partner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Screenshots(
    @SerializedName("desktop")
    val desktop: ArrayList<String>?,

    @SerializedName("mobile")
    val mobile: ArrayList<String>?
) : Parcelable {
    /**
     * A null list written by writeStringList comes back as null from createStringArrayList, so
     * missing screenshots stay null rather than empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(desktop)
        parcel.writeStringList(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object under the name CREATOR when rebuilding Screenshots from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Screenshots> {
        override fun createFromParcel(parcel: Parcel): Screenshots {
            return Screenshots(parcel)
        }

        override fun newArray(size: Int): Array<Screenshots?> {
            return arrayOfNulls(size)
        }
    }
}
