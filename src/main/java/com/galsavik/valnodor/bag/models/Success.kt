/*
 * Carries several text fields, an icon name and two nested button views read from JSON with
 * capitalised keys, and parcels them field by field. The nested views are written inline between
 * the strings with no presence flag. The read side must therefore consume each one at the same
 * position, and neither can be null when written.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Success(
    @SerializedName("DescriptionSubTitle")
    val descriptionSubTitle: String,
    @SerializedName("DescriptionTitle")
    val descriptionTitle: String,
    @SerializedName("FirstButtonView")
    val firstButtonView: FirstButtonView,
    @SerializedName("IconName")
    val iconName: String,
    @SerializedName("MenuSubTitle")
    val menuSubTitle: String,
    @SerializedName("MenuTitle")
    val menuTitle: String,
    @SerializedName("SecondButtonView")
    private val secondButtonView: SecondButtonView
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here defines the parcel layout: two strings, the first button view, three strings,
     * then the second button view.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionSubTitle)
        parcel.writeString(descriptionTitle)
        firstButtonView.writeToParcel(parcel, flags)
        parcel.writeString(iconName)
        parcel.writeString(menuSubTitle)
        parcel.writeString(menuTitle)
        secondButtonView.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Success> {
        /**
         * Each !! throws if the string at that position was written as null.
         */
        override fun createFromParcel(parcel: Parcel): Success {
            return Success(
                parcel.readString()!!,
                parcel.readString()!!,
                FirstButtonView.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SecondButtonView.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Success?> {
            return arrayOfNulls(size)
        }
    }
}
