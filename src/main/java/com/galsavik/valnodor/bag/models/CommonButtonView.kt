/*
 * Describes a button's action type, tag, two labels and optional visibility. Gson parses it from
 * JSON, and it is passed between components as a Parcelable whose write order must match the read
 * order of its Parcel constructor.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonButtonView(
        @SerializedName("actionType")
        var actionType: String? = null,

        @SerializedName("actionTag")
        var actionTag: String? = null,

        @SerializedName("FirstButtonText")
        var FirstButtonText: String? = null,

        @SerializedName("SecondButtonText")
        var SecondButtonText: String? = null,

        @SerializedName("visibility")
        var visibility: Boolean? = null

): Parcelable {
    /**
     * Strings come back as null when null was written, so they need no flag; visibility reads a
     * flag and then its value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(actionTag)
        parcel.writeString(FirstButtonText)
        parcel.writeString(SecondButtonText)
        // Presence flag first, then the value itself
        if(visibility ==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if(visibility== true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonButtonView> {
        override fun createFromParcel(parcel: Parcel): CommonButtonView {
            return CommonButtonView(parcel)
        }

        override fun newArray(size: Int): Array<CommonButtonView?> {
            return arrayOfNulls(size)
        }
    }

}
