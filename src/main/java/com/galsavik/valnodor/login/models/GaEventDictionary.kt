/*
 * Holds the six strings of one analytics event, parsed from JSON by Gson and passed between
 * Android components as a Parcelable whose write and read steps mirror each other in order.
 */
package com.galsavik.valnodor.login.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GaEventDictionary(
    @SerializedName("action") val action : String? = "",
    @SerializedName("category") val category : String? = "",
    @SerializedName("event") val event : String? = "",
    @SerializedName("label") val label : String? = "",
    @SerializedName("page_type") val pageType : String? = "",
    @SerializedName("platform") val platform : String? = ""
):Parcelable{

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so reordering only one side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(category)
        parcel.writeString(event)
        parcel.writeString(label)
        parcel.writeString(pageType)
        parcel.writeString(platform)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what the Android framework looks up to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<GaEventDictionary> {
        /**
         * readString can return null, which the nullable fields accept.
         */
        override fun createFromParcel(parcel: Parcel): GaEventDictionary {
            return GaEventDictionary(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<GaEventDictionary?> {
            return arrayOfNulls(size)
        }
    }
}
