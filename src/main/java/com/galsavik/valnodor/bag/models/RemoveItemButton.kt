/*
 * Models a remove-item button from JSON, with an action type, a GaEventDictionary, a title and a
 * visibility flag, and parcels it with a presence marker int before each nullable field that is
 * not a string.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoveItemButton(
    @SerializedName("actionType")
    val actionType: String? = "",
    @SerializedName("gaEventDictionary")
    val gaEventDictionary: GaEventDictionary? = GaEventDictionary(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("visibility")
    val visibility: Boolean? = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RemoveItemButton> {
        override fun createFromParcel(parcel: Parcel): RemoveItemButton {
            return RemoveItemButton(
                parcel.readString(),
                if (parcel.readInt() != 0) GaEventDictionary.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<RemoveItemButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        gaEventDictionary?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(title)

        // Encodes the nullable Boolean as ints: true gives 1 then 1, false gives 1 then 0, and
        // null gives a single 0, matching the nested readInt calls in createFromParcel.
        visibility?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }
}
