/*
 * Holds six optional strings keyed to JSON names by Gson, with page_type mapped to pageType. It
 * moves them through an Android Parcel as six strings in one fixed order.
 */
package com.galsavik.valnodor.pdp.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GaEventDictionary(

    @SerializedName("action") val action: String? = "",

    @SerializedName("category") val category: String? = "",

    @SerializedName("event") val event: String? = "",

    @SerializedName("label") val label: String? = "",

    @SerializedName("page_type") val pageType: String? = "",

    @SerializedName("platform") val platform: String? = ""

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GaEventDictionary> {
        /**
         * Reads the strings in the exact order writeToParcel wrote them: action, category, event,
         * label, pageType, platform. The reads go by position, so reordering either side silently
         * mixes up the fields.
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

        override fun newArray(size: Int): Array<GaEventDictionary?> {
            return arrayOfNulls(size)
        }
    }

 override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(category)
        parcel.writeString(event)
        parcel.writeString(label)
        parcel.writeString(pageType)
        parcel.writeString(platform)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

}
