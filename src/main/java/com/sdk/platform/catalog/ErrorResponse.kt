/*
 * Models an error reply with a code, error, message, free-form meta map and numeric status, read
 * by Gson and carried across Android Parcels. The map is written as a presence flag, then an entry
 * count, then key and value pairs. The reading constructor rebuilds the map in that same sequence.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorResponse(

    @SerializedName("code")
    private var code: String?,

    @SerializedName("error")
    private var error: String?,

    @SerializedName("message")
    private var message: String?,

    @SerializedName("meta")
    private var meta: HashMap<String, Any?>?,

    @SerializedName("status")
    private var status: Int?,
) : Parcelable {
    /**
     * The count is also used as the HashMap's initial capacity. The cast lets a key that reads
     * back as null be stored. For example, a two-entry meta is read as flag 1, count 2, then two
     * string and value pairs.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
            .let { HashMap<String, Any?>(it).apply { repeat(it) { (this as HashMap<String?, Any?>)[parcel.readString()] = parcel.readValue(ErrorResponse::class.java.classLoader) } } },
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(error)
        parcel.writeString(message)
        meta.let { p0 ->
            if (p0 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(p0.size)
                // writeValue handles only the types Parcel supports, so every meta value must be
                // one of them. Values are read back with this class's class loader.
                p0.forEach { parcel.writeString(it.key); parcel.writeValue(it.value) }
            }
        }
        status.let { p0 ->
            if (p0 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1); parcel.writeInt(p0)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return ErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
