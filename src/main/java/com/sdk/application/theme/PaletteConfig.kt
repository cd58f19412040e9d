/*
 * Groups optional GeneralSetting and AdvanceSetting objects from the JSON keys "general_setting"
 * and "advance_setting", and parcels them. Each is preceded by an int flag, 0 for null and 1 for
 * present, and a present object writes its own fields right after its flag.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaletteConfig(
    @SerializedName("general_setting")
    private val generalSetting: GeneralSetting?,

    @SerializedName("advance_setting")
    private val advanceSetting: AdvanceSetting?
) : Parcelable {
    /**
     * Each readInt consumes one flag, and a 1 hands the parcel to that type's CREATOR. That
     * CREATOR must read exactly what its writeToParcel wrote, so that the next flag lines up.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else GeneralSetting.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdvanceSetting.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (generalSetting == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            generalSetting.writeToParcel(parcel, flags)
        }

        if (advanceSetting == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            advanceSetting.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaletteConfig> {
        override fun createFromParcel(parcel: Parcel): PaletteConfig {
            return PaletteConfig(parcel)
        }

        override fun newArray(size: Int): Array<PaletteConfig?> {
            return arrayOfNulls(size)
        }
    }
}
