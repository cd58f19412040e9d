/*
 * Carries two optional config sections, filled by Gson from the JSON keys "statics" and "custom",
 * across Android components as a Parcelable. Each section is written after an int flag, 0 for null
 * and 1 for present, and read back in that same order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GlobalConfig (
    @SerializedName("statics")
    private val statics: StaticConfig?,

    @SerializedName("custom")
    private val custom: CustomConfig?
) : Parcelable {
    /**
     * The read order must match writeToParcel, statics flag and body first and then custom, or one
     * section's bytes would be parsed as the other's.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else StaticConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CustomConfig.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statics == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            statics.writeToParcel(parcel, flags)
        }

        if (custom == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            custom.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalConfig> {
        override fun createFromParcel(parcel: Parcel): GlobalConfig {
            return GlobalConfig(parcel)
        }

        override fun newArray(size: Int): Array<GlobalConfig?> {
            return arrayOfNulls(size)
        }
    }
}
