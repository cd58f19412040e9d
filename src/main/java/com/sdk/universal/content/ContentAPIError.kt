/*
 * Describes an error returned by the content API: a message, a numeric status, a code, an
 * exception, info, a request id, a stack trace and a free-form meta map, all nullable and filled
 * from JSON by Gson. writeToParcel and the Parcel constructor share one field order, so both must
 * change together if a field is added or moved. The double status and the meta map each get an int
 * flag before their data, with 0 for null and 1 for present.
 */
package com.sdk.universal.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentAPIError(
    @SerializedName("message") private var message: String?,
    @SerializedName("status") private var status: Double?,
    @SerializedName("code") private var code: String?,
    @SerializedName("exception") private var exception: String?,
    @SerializedName("info") private var info: String?,
    @SerializedName("request_id") private var requestId: String?,
    @SerializedName("stack_trace") private var stackTrace: String?,
    @SerializedName("meta") private var meta: HashMap<String, Any?>?
) : Parcelable {
    // Nullable values are preceded by a presence flag; the map also by its entry count
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val map = HashMap<String, Any?>(size)
            for (i in 0 until size) {
                // Each key is read as a non-null string. Each value goes through readValue, which
                // is given this class's class loader so that class-typed values written by
                // writeValue can be rebuilt.
                map[parcel.readString()!!] = parcel.readValue(ContentAPIError::class.java.classLoader)
            }
            map
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // For example, a status of 404.0 writes int 1 and then the double. A null status writes
        // only int 0, so the constructor reads no double after it.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(status!!)
        }
        parcel.writeString(code)
        parcel.writeString(exception)
        parcel.writeString(info)
        parcel.writeString(requestId)
        parcel.writeString(stackTrace)
        // A present map writes 1, then its size, then each key and value pair in the map's
        // iteration order, so the reader needs no other delimiter.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(meta!!.size)
            for (i in meta!!) {
                parcel.writeString(i.key)
                parcel.writeValue(i.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentAPIError> {
        override fun createFromParcel(parcel: Parcel): ContentAPIError {
            return ContentAPIError(parcel)
        }

        override fun newArray(size: Int): Array<ContentAPIError?> {
            return arrayOfNulls(size)
        }
    }
}
