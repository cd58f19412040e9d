/*
 * Holds one breakup entry as value, name and display strings, all kept as text, mapped from JSON
 * by Gson and passed as a Parcelable.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformBreakupValues(
    @SerializedName("value")
    val value: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("display")
    val display: String?
): Parcelable{
    class PlatformBreakupValuesCreator : Parcelable.Creator<PlatformBreakupValues> {
        override fun createFromParcel(parcel: Parcel): PlatformBreakupValues {
            // The order value, name, display must match writeToParcel; because all three are
            // strings, swapping two reads would silently exchange their contents.
            return PlatformBreakupValues(
                value = parcel.readString(),
                name = parcel.readString(),
                display = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlatformBreakupValues?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * with(parcel) returns Unit from its last write, which matches the return type the interface
     * expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int)  = with(parcel) {
        writeString(value)
        writeString(name)
        writeString(display)
    }

    companion object {
        @JvmField
        val CREATOR = PlatformBreakupValuesCreator()
    }
}
