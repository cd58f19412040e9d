/*
 * Maps a JSON object holding description texts, an icon name, menu texts and a nested
 * FirstButtonView into an immutable model that can travel through an Android Parcel. writeToParcel
 * and createFromParcel handle the six values in one fixed order, with the button read and written
 * in place between descriptionTitle and iconName. equals, hashCode and toString are hand-written
 * over all six fields, so a new field has to be added to each of them and to both parcel methods.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Only menuTitle and menuSubTitle are public; code outside the class reaches the other four only
 * through equals, hashCode, toString and parceling.
 */
class Pending(
    @SerializedName("DescriptionSubTitle")
    private val descriptionSubTitle: String,
    @SerializedName("DescriptionTitle")
    private val descriptionTitle: String,
    @SerializedName("FirstButtonView")
    private val firstButtonView: FirstButtonView,
    @SerializedName("IconName")
    private val iconName: String,
    @SerializedName("MenuSubTitle")
    val menuSubTitle: String,
    @SerializedName("MenuTitle")
    val menuTitle: String
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<Pending> {
        override fun createFromParcel(parcel: Parcel): Pending {
            // Kotlin evaluates these arguments left to right, so the reads follow writeToParcel's
            // order; a null string in the parcel makes !! throw a NullPointerException.
            return Pending(
                parcel.readString()!!,
                parcel.readString()!!,
                FirstButtonView.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Pending?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pending) return false

        if (descriptionSubTitle != other.descriptionSubTitle) return false
        if (descriptionTitle != other.descriptionTitle) return false
        if (firstButtonView != other.firstButtonView) return false
        if (iconName != other.iconName) return false
        if (menuSubTitle != other.menuSubTitle) return false
        if (menuTitle != other.menuTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = descriptionSubTitle.hashCode()
        result = 31 * result + descriptionTitle.hashCode()
        result = 31 * result + firstButtonView.hashCode()
        result = 31 * result + iconName.hashCode()
        result = 31 * result + menuSubTitle.hashCode()
        result = 31 * result + menuTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "Pending(descriptionSubTitle=$descriptionSubTitle, descriptionTitle=$descriptionTitle, firstButtonView=$firstButtonView, iconName=$iconName, menuSubTitle=$menuSubTitle, menuTitle=$menuTitle)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionSubTitle)
        parcel.writeString(descriptionTitle)
        // The button is written inline with no presence marker, so createFromParcel reads it
        // unconditionally and the field cannot be null.
        firstButtonView.writeToParcel(parcel, flags)
        parcel.writeString(iconName)
        parcel.writeString(menuSubTitle)
        parcel.writeString(menuTitle)
    }
}
