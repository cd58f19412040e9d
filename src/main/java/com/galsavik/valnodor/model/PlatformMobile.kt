/*
 * Carries the required flag and level for a mobile setting, using the same Gson keys and parcel
 * layout as the email setting.
 */
package com.galsavik.valnodor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformMobile(
    @SerializedName("is_required")
    var isRequired: Boolean? = null,
    @SerializedName("level")
    var level: String? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }
    /**
     * Example: isRequired = false writes 1 then 0 and then level; null writes 0 and then level.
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
    companion object CREATOR : Parcelable.Creator<PlatformMobile> {
        override fun createFromParcel(parcel: Parcel): PlatformMobile {
            return PlatformMobile(parcel)
        }

        override fun newArray(size: Int): Array<PlatformMobile?> {
            return arrayOfNulls(size)
        }
    }
}
