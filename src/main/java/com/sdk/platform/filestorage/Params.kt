package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * To create class of Params
 * @property subpath
 */
data class Params(
    @SerializedName("subpath")
    private val subpath: String?
) : Parcelable {
    /**
     * Reads the single string written by writeToParcel. A null subpath written with writeString
     * comes back as null, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with the Parcel constructor if fields are added.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subpath)
    }

    companion object CREATOR : Parcelable.Creator<Params> {
        /**
         * Constructor to create [Params] from parcel
         * @param parcel is the source [Parcel] which contains [Params] data
         * @return object of type [Params]
         */
        override fun createFromParcel(parcel: Parcel): Params {
            return Params(parcel)
        }

        /**
         * Creates an array of [Params]
         * @param size of type [Int]
         * @return array of [Params] nullable
         */
        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
