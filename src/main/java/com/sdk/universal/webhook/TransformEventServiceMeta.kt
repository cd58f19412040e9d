/*
 * Holds an optional name, read by Gson from the JSON key "name", that can also travel through an
 * Android Parcel as one nullable string.
 */
package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransformEventServiceMeta(
    @SerializedName("name")
    private val name: String?
): Parcelable {
    /**
     * Reads the single string that writeToParcel writes, keeping a null name as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransformEventServiceMeta> {
        override fun createFromParcel(parcel: Parcel): TransformEventServiceMeta {
            return TransformEventServiceMeta(parcel)
        }

        override fun newArray(size: Int): Array<TransformEventServiceMeta?> {
            return arrayOfNulls(size)
        }
    }

}
