/*
 * Carries a header icon's settings, which Gson reads from JSON under the serialized names and
 * Android passes between components as a Parcelable. The Parcel constructor must read the fields
 * in exactly the order writeToParcel writes them, because a Parcel stores no field names and any
 * mismatch shifts every later value. The nullable object and Boolean fields are each preceded by
 * an int flag, 0 for null and 1 for present, while the Strings are written directly. CREATOR is
 * what Android calls to rebuild instances.
 */
package com.galsavik.valnodor.login.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep


data class HeaderIconConfig(

    @SerializedName("actionType")
    val actionType: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("buttonType")
    val buttonType: String? = "",
    @SerializedName("deeplinkIdentifier")
    val deeplinkIdentifier: String? = "",
    @SerializedName("gaEventDictionary")
    val gaEventDictionary: GaEventDictionary? = GaEventDictionary(),
    @SerializedName("iconAssest")
    val iconAssest: String? = "",
    @SerializedName("page_type")
    val pageType: String? = "",
    @SerializedName("visibility")
    val visibility: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else GaEventDictionary.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        // presence flag, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(title)
        parcel.writeString(buttonType)
        parcel.writeString(deeplinkIdentifier)
        // The nested dictionary's own fields are written inline after the flag, so they sit
        // between deeplinkIdentifier and iconAssest in the stream.
        if (gaEventDictionary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            gaEventDictionary.writeToParcel(parcel, flags)
        }
        parcel.writeString(iconAssest)
        parcel.writeString(pageType)
        if (visibility == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // When visibility is true this writes 1 then 1, when false it writes 1 then 0, and
            // when null it writes a single 0.
            parcel.writeInt(if (visibility) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderIconConfig> {
        override fun createFromParcel(parcel: Parcel): HeaderIconConfig {
            return HeaderIconConfig(parcel)
        }

        override fun newArray(size: Int): Array<HeaderIconConfig?> {
            return arrayOfNulls(size)
        }
    }
}
