/*
 * Maps a second button's JSON, with action tag, action type, deeplink identifier, a
 * GaEventDictionary, text and visibility, into an immutable model whose fields are all non-null.
 * All six fields are private, so code elsewhere sees them only through equals, hashCode, toString
 * and the parcel format. writeToParcel and createFromParcel must keep the same field order, and
 * the hand-written equals, hashCode and toString each need updating when a field is added.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SecondButtonView(
    @SerializedName("actionTag")
    private val actionTag: String,
    @SerializedName("actionType")
    private val actionType: String,
    @SerializedName("deeplinkIdentifier")
    private val deeplinkIdentifier: String,
    @SerializedName("gaEventDictionary")
    private val gaEventDictionary: GaEventDictionary,
    @SerializedName("SecondButtonText")
    private val secondButtonText: String,
    @SerializedName("visibility")
    private val visibility: Boolean
) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SecondButtonView> {
        override fun createFromParcel(parcel: Parcel): SecondButtonView {
            // Arguments are evaluated left to right, matching writeToParcel's order; a null string
            // in the parcel makes !! throw, and the dictionary is read inline with no presence
            // marker.
            return SecondButtonView(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                GaEventDictionary.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SecondButtonView?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondButtonView) return false

        if (actionTag != other.actionTag) return false
        if (actionType != other.actionType) return false
        if (deeplinkIdentifier != other.deeplinkIdentifier) return false
        if (gaEventDictionary != other.gaEventDictionary) return false
        if (secondButtonText != other.secondButtonText) return false
        if (visibility != other.visibility) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionTag.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + deeplinkIdentifier.hashCode()
        result = 31 * result + gaEventDictionary.hashCode()
        result = 31 * result + secondButtonText.hashCode()
        // The Boolean contributes 1 for true and 0 for false, the same values its parcel encoding
        // uses.
        result = 31 * result + (if (visibility) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SecondButtonView(actionTag=$actionTag, actionType=$actionType, deeplinkIdentifier=$deeplinkIdentifier, gaEventDictionary=$gaEventDictionary, secondButtonText=$secondButtonText, visibility=$visibility)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionTag)
        parcel.writeString(actionType)
        parcel.writeString(deeplinkIdentifier)
        gaEventDictionary.writeToParcel(parcel, flags)
        parcel.writeString(secondButtonText)
        // Visibility is stored as a single int with no null marker because the field is non-null:
        // 1 for true, 0 for false.
        parcel.writeInt(if (visibility) 1 else 0)
    }
}
