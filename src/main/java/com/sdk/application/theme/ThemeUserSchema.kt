/*
 * Records two nullable flags, authenticated and anonymous, read by Gson and carried through
 * Android Parcels. Each flag is written as a presence int, then a 1 or 0 value only when present,
 * which keeps null distinct from false.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeUserSchema(
    @SerializedName("authenticated")
    private val authenticated: Boolean?,
    @SerializedName("anonymous")
    private val anonymous: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Any nonzero value int reads as true, though writeToParcel only ever writes 1 or 0.
            if(it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if(it == 0) null else parcel.readInt() != 0
        }
    )

    /**
     * For example, authenticated false and anonymous null write 1, 0, 0, and the reader gets back
     * false, then null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(authenticated==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(authenticated) 1 else 0)
        }
        if(anonymous==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(anonymous) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ThemeUserSchemaCreator : Parcelable.Creator<ThemeUserSchema> {
        override fun createFromParcel(parcel: Parcel): ThemeUserSchema {
            return ThemeUserSchema(parcel)
        }

        override fun newArray(size: Int): Array<ThemeUserSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThemeUserSchema> by ThemeUserSchemaCreator()
}
