/*
 * Holds the reply to a start request: file name and path, content type, method, namespace,
 * operation, size and tags, plus nested Upload and CDN objects. Each field has a Gson key name for
 * JSON and is written to a Parcel by hand. Strings are written directly, since Parcel accepts null
 * strings. The Int and both nested objects get a 0 when absent, or a 1 followed by their data. The
 * creator reads fields in the same sequence, so adding or reordering a field means changing both
 * methods together.
 */
package com.sdk.application.filestorage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartResponse (
    @SerializedName("file_name")
    private val fileName: String?,

    @SerializedName("file_path")
    private val filePath: String?,

    @SerializedName("content_type")
    private val contentType: String?,

    @SerializedName("method")
    private val method: String?,

    @SerializedName("namespace")
    private val namespace: String?,

    @SerializedName("operation")
    private val operation: String?,

    @SerializedName("size")
    private val size: Int?,

    @SerializedName("upload")
    private val upload: Upload?,

    @SerializedName("cdn")
    private val cdn: CDN?,

    @SerializedName("tags")
    private val tags: ArrayList<String>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeString(filePath)
        out.writeString(contentType)
        out.writeString(method)
        out.writeString(namespace)
        out.writeString(operation)
        if (size == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(size)
        }
        // The nested Upload writes its expiry and url into this same parcel, so its layout decides
        // where cdn and tags begin.
        if (upload == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            upload.writeToParcel(out, flags)
        }
        if (cdn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cdn.writeToParcel(out, flags)
        }
        // Tags come last. A null list goes back to null through createStringArrayList.
        out.writeStringList(tags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartResponse> = StartResponseCreator()
    }
    class StartResponseCreator : Parcelable.Creator<StartResponse> {
        override fun createFromParcel(parcel: Parcel): StartResponse = StartResponse(
            fileName = parcel.readString(),
            filePath = parcel.readString(),
            contentType = parcel.readString(),
            method = parcel.readString(),
            namespace = parcel.readString(),
            operation = parcel.readString(),
            size = if (parcel.readInt() == 0) null else parcel.readInt(),
            upload = if (parcel.readInt() == 0) null else Upload.CREATOR.createFromParcel(parcel),
            cdn = if (parcel.readInt() == 0) null else CDN.CREATOR.createFromParcel(parcel),
            tags = parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<StartResponse?> = arrayOfNulls(size)
    }
}
