/*
 * Holds paging details and a status code from a response envelope, as decoded by Gson. Every
 * paging field is untyped, so writeToParcel stores each one with Parcel's tagged writeValue. Only
 * statusCode uses the presence-flag scheme. createFromParcel rebuilds the fields in exactly the
 * written order.
 */
package com.sdk.application.beautyPassModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("current")
    val current: Any? = null,
    @SerializedName("limit")
    val limit: Any? = null,
    @SerializedName("next")
    val next: Any? = null,
    @SerializedName("prev")
    val prev: Any? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = 0,
    @SerializedName("total")
    val total: Any? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each writeValue call emits a type tag followed by the value. readValue uses that tag to
        // rebuild the same kind of object, including null.
        out.writeValue(current)
        out.writeValue(limit)
        out.writeValue(next)
        out.writeValue(prev)
        // Nullable int is written as a presence flag followed by the value
        if (statusCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(statusCode)
        }
        out.writeValue(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(
                parcel.readValue(Meta::class.java.classLoader),
                parcel.readValue(Meta::class.java.classLoader),
                parcel.readValue(Meta::class.java.classLoader),
                parcel.readValue(Meta::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(Meta::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
