/*
 * Wraps a response whose items and payload are JobConfigDTO objects, mapped from JSON by Gson
 * through the SerializedName keys, and makes it Parcelable for passing between Android components.
 * writeToParcel lays out the eleven fields in constructor order. CREATOR.createFromParcel consumes
 * them in the identical order. Any change to the field list must be mirrored in both methods, or
 * later fields will be read from the wrong bytes.
 */
package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class ResponseEnvelopeJobConfigDTO(
    @SerializedName("timestamp") private var timestamp: String?,
    @SerializedName("status") private var status: Int?,
    @SerializedName("error") private var error: String?,
    @SerializedName("exception") private var exception: String?,
    @SerializedName("message") private var message: String?,
    @SerializedName("total_time_taken_in_millis") private var totalTimeTakenInMillis: Int?,
    @SerializedName("http_status") private var httpStatus: String?,
    @SerializedName("items") private var items: JobConfigDTO?,
    @SerializedName("payload") private var payload: JobConfigDTO?,
    @SerializedName("trace_id") private var traceId: String?,
    @SerializedName("page") private var page: Page?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        // A local copy lets the compiler treat the var as a non-null Int inside the else branch.
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(error)
        parcel.writeString(exception)
        parcel.writeString(message)
        val totalTimeTakenInMillis = this.totalTimeTakenInMillis
        if (totalTimeTakenInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalTimeTakenInMillis)
        }
        parcel.writeString(httpStatus)
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // JobConfigDTO writes its own fields in place with no class name, so the reader at the
            // matching position calls JobConfigDTO.CREATOR directly.
            items.writeToParcel(parcel, flags)
        }
        val payload = this.payload
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
        parcel.writeString(traceId)
        val page = this.page
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ResponseEnvelopeJobConfigDTO> {
        override fun createFromParcel(parcel: Parcel): ResponseEnvelopeJobConfigDTO {
            // For example, a null items and a present payload are written as 0, then 1 followed by
            // the payload's own fields. The reader takes the 0 as a null items without reading
            // further, then sees 1 and lets JobConfigDTO.CREATOR read the payload.
            return ResponseEnvelopeJobConfigDTO(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else JobConfigDTO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else JobConfigDTO.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) Page.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ResponseEnvelopeJobConfigDTO?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
