/*
 * Carries a file's name, content type, size, tags and nested Params, with the JSON key names Gson
 * uses and a hand-written Parcel form. writeToParcel and StartRequestCreator.createFromParcel must
 * handle the fields in the same order, with a 0/1 presence flag before each nullable non-string
 * value.
 */
package com.sdk.application.filestorage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.filestorage.Params

data class StartRequest (
    @SerializedName("file_name")
    private val fileName: String?,

    @SerializedName("content_type")
    private val contentType: String?,

    @SerializedName("size")
    private val size: Int?,

    @SerializedName("tags")
    private val tags: ArrayList<String>?,

    @SerializedName("params")
    private val params: Params?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(contentType)
        // A size of 2048 is written as the ints 1 then 2048. A null size is written as a single 0,
        // which the creator reads back as null.
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(size)
        }
        out.writeStringList(tags)
        // Params writes its fields inline after the flag, so Params.CREATOR must read back exactly
        // what Params.writeToParcel wrote.
        if (params == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            params.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartRequest> = StartRequestCreator()
    }

    class StartRequestCreator : Parcelable.Creator<StartRequest> {
        override fun createFromParcel(parcel: Parcel): StartRequest = StartRequest(
            fileName = parcel.readString(),
            contentType = parcel.readString(),
            size = if (parcel.readInt() == 0) null else parcel.readInt(),
            tags = parcel.createStringArrayList(),
            params = if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<StartRequest?> = arrayOfNulls(size)
    }
}
