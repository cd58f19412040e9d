/*
 * Carries an error response from the content API. Gson fills the fields from JSON keys, and
 * Parcelable lets the object cross Android component boundaries. writeToParcel and
 * CREATOR.createFromParcel walk the fields in identical order. Strings are written directly, while
 * status and meta are each preceded by a 0/1 presence int.
 */
package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Schema for ContentAPIError
 *
 */
data class ContentAPIError(
        @SerializedName("message")
        var message: String? = null,

        @SerializedName("status")
        var status: Double? = null,

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("exception")
        var exception: String? = null,

        @SerializedName("info")
        var info: String? = null,

        @SerializedName("request_id")
        var requestId: String? = null,

        @SerializedName("stack_trace")
        var stackTrace: String? = null,

        @SerializedName("meta")
        var meta: HashMap<String, Any?>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(this.message)

        val status = this.status
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(status)
        }

        out.writeString(this.code)

        out.writeString(this.exception)

        out.writeString(this.info)

        out.writeString(this.requestId)

        out.writeString(this.stackTrace)

        // meta is flattened as marker 1, then the entry count, then alternating key and value in
        // the map's iteration order. A two-entry map writes 1, 2, key, value, key, value, and a
        // null map writes a lone 0.
        val meta = this.meta
        if (meta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(meta.size)
            for (entry in meta.entries) {
                out.writeString(entry.key)
                // writeValue tags each value with its type, so every value must be a type Parcel
                // can marshal or the call throws.
                out.writeValue(entry.value)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<ContentAPIError> {
        override fun createFromParcel(parcel: Parcel): ContentAPIError {
                    val pMessage: String? = parcel.readString()

                    val pStatus: Double? =  if (parcel.readInt() == 0)  null else   parcel.readDouble()

                    val pCode: String? = parcel.readString()

                    val pException: String? = parcel.readString()

                    val pInfo: String? = parcel.readString()

                    val pRequestId: String? = parcel.readString()

                    val pStackTrace: String? = parcel.readString()

                    val pMeta: HashMap<String, Any?>? =  if (parcel.readInt() == 0)  null else {
                        val pMetaEntryCount = parcel.readInt()
                        // The map is presized to the stored count and filled by reading exactly
                        // that many key/value pairs.
                        HashMap<String,Any?>(pMetaEntryCount).apply {
                            for (pMetaItemIndex in 0 until pMetaEntryCount)
                                // Keys are asserted non-null, so a null key in the parcel throws
                                // NullPointerException. Values are resolved with this class's
                                // class loader.
                                put(
                                        parcel.readString()!!, parcel.readValue(ContentAPIError::class.java.classLoader)
                                )
                        }
                    }


            return ContentAPIError(
                    pMessage,
                    pStatus,
                    pCode,
                    pException,
                    pInfo,
                    pRequestId,
                    pStackTrace,
                    pMeta

            )
        }

        override fun newArray(size: Int): Array<ContentAPIError?> {
            return arrayOfNulls(size)
        }
    }
}
