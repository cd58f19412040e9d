/*
 * Wraps one optional nested props value from the "props" JSON key and carries it through an
 * Android Parcel as a presence flag followed, when present, by the nested object's own data.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomConfig(
    @SerializedName("props")
    private val props: CustomProps?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this flag first and treats 0 as null, so the nested write must
        // come directly after the 1.
        if (props == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            props.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<CustomConfig> {
        override fun createFromParcel(parcel: Parcel): CustomConfig {
            return CustomConfig(
                if (parcel.readInt() == 0) { null } else {
                    CustomProps.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CustomConfig?> {
            return arrayOfNulls(size)
        }
    }
}
