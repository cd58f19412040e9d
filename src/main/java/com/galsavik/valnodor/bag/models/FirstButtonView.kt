/*
 * Describes one action button: its label, a web address, an action tag and type, an analytics
 * dictionary and a visibility switch, filled by Gson and carried across Android components as a
 * Parcelable. The parcel holds four strings, then the inline GaEventDictionary, then visibility as
 * an int, and the reader in CREATOR follows that order exactly.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FirstButtonView(
        @SerializedName("actionTag")
        private val actionTag: String,
        @SerializedName("actionType")
        private val actionType: String,
        @SerializedName("FirstButtonText")
        val firstButtonText: String,
        @SerializedName("actionWebURL")
        val actionWebURL: String,
        @SerializedName("gaEventDictionary")
        private val gaEventDictionary: GaEventDictionary,
        @SerializedName("visibility")
        private val visibility: Boolean) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<com.galsavik.valnodor.bag.models.FirstButtonView> = object : Parcelable.Creator<com.galsavik.valnodor.bag.models.FirstButtonView> {
            // Visibility is read as true for any non-zero int, which matches the 1 or 0 written at
            // the end of writeToParcel. The nested dictionary is read inline, with no presence
            // flag, between the fourth string and that int.
            override fun createFromParcel(source: Parcel): com.galsavik.valnodor.bag.models.FirstButtonView = com.galsavik.valnodor.bag.models.FirstButtonView(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    GaEventDictionary.CREATOR.createFromParcel(source),
                    source.readInt() != 0)

            override fun newArray(size: Int): Array<com.galsavik.valnodor.bag.models.FirstButtonView?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(actionTag)
        writeString(actionType)
        writeString(firstButtonText)
        writeString(actionWebURL)
        gaEventDictionary.writeToParcel(dest,flags)
        writeInt((if (visibility) 1 else 0))
    }
}
