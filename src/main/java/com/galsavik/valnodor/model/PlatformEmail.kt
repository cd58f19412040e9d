/*
 * Carries the required flag and level for an email setting, with Gson key mapping. Parcels it as a
 * presence int, the optional Boolean value, and then the level string.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformEmail(
    @SerializedName("is_required")
    var isRequired: Boolean? = null,
    @SerializedName("level")
    var level: String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }

    /**
     * Writes 0 for a null isRequired, or 1 followed by 1 or 0; the constructor above reads this
     * same layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(if(isRequired==null)0 else 1)
        isRequired?.let {
            parcel.writeInt(if (isRequired!!) 1 else 0) }
        parcel?.writeString(level)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<PlatformEmail> {
        override fun createFromParcel(parcel: Parcel): PlatformEmail {
            return PlatformEmail(parcel)
        }

        override fun newArray(size: Int): Array<PlatformEmail?> {
            return arrayOfNulls(size)
        }
    }

}
