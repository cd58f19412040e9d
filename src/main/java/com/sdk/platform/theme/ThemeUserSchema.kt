/*
 * Records two nullable flags, authenticated and anonymous, bound to JSON keys by Gson and
 * Parcelable for passing between Android components. Each Boolean takes one or two ints: a
 * presence int, then 1 or 0 for the value.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeUserSchema(
    @SerializedName("authenticated")
    private var authenticated: Boolean?,
    @SerializedName("anonymous")
    private var anonymous: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val authenticated = this.authenticated
        if (authenticated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (authenticated) 1 else 0)
        }
        val anonymous = this.anonymous
        if (anonymous == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (anonymous) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeUserSchema> {
        override fun createFromParcel(parcel: Parcel): ThemeUserSchema {
            return ThemeUserSchema(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ThemeUserSchema?> {
            return arrayOfNulls(size)
        }
    }
}
