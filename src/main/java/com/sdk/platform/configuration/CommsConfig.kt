/*
 * Stores one optional switch, keyed enabled in JSON, and flattens it into a parcel as a presence
 * flag plus a value, so null survives the round trip alongside true and false.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommsConfig(
    @SerializedName("enabled")
    private val enabled: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans travel as ints, true as 1 and false as 0, so enabled = false becomes the
            // pair 1, 0.
            out.writeInt(if (enabled) 1 else 0)
        }
    }
    class CommsConfigCreator : Parcelable.Creator<CommsConfig> {

        override fun createFromParcel(parcel: Parcel): CommsConfig {
            return CommsConfig(
                enabled = if (parcel.readInt() == 0){
                    null
                } else {
                    // Any nonzero int reads back as true, which matches the 1 written for true.
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<CommsConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommsConfig> = CommsConfigCreator()
    }
}
