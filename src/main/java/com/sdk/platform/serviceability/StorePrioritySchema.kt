/*
 * Holds a store priority entry as an id and name pair, mapped by Gson and passed as a Parcelable.
 * Both values are written and read as strings in the same order, id first, and a null value
 * survives the round trip as null.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StorePrioritySchema(
    @SerializedName("id")
    private var id: String? = null,

    @SerializedName("name")
    private var name: String? = null,

    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),

        ) {
    }

    /**
     * This order must match the Parcel constructor: swapping the two writes would load each value
     * into the other field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StorePrioritySchema> {
        override fun createFromParcel(parcel: Parcel): StorePrioritySchema {
            return StorePrioritySchema(parcel)
        }

        override fun newArray(size: Int): Array<StorePrioritySchema?> {
            return arrayOfNulls(size)
        }
    }
}
