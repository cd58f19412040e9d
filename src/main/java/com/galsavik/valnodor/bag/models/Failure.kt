/*
 * Holds the texts, icon name and button setup for an order failure state, filled by Gson from the
 * keys in its annotations and carried between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: two strings, then the
 * nested FirstButtonView written inline, then three more strings.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Failure(
        @SerializedName("DescriptionSubTitle")
        private val descriptionSubTitle: String,
        @SerializedName("DescriptionTitle")
        private val descriptionTitle: String,
        @SerializedName("FirstButtonView")
        val firstButtonView: FirstButtonView,
        @SerializedName("IconName")
        private val iconName: String,
        @SerializedName("MenuSubTitle")
        val menuSubTitle: String,
        @SerializedName("MenuTitle")
        val menuTitle: String) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<com.galsavik.valnodor.bag.models.Failure> = object : Parcelable.Creator<com.galsavik.valnodor.bag.models.Failure> {
            // Reads the six values back in the exact order writeToParcel wrote them. The button
            // record has no presence flag, so it is always read between the second and third
            // strings, and a shift in either method would misread every value that follows.
            override fun createFromParcel(source: Parcel): com.galsavik.valnodor.bag.models.Failure = com.galsavik.valnodor.bag.models.Failure(
                    source.readString()!!,
                    source.readString()!!,
                    com.galsavik.valnodor.bag.models.FirstButtonView.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!)

            override fun newArray(size: Int): Array<com.galsavik.valnodor.bag.models.Failure?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(descriptionSubTitle)
        writeString(descriptionTitle)
        firstButtonView.writeToParcel(dest,flags)
        writeString(iconName)
        writeString(menuSubTitle)
        writeString(menuTitle)
    }
}
