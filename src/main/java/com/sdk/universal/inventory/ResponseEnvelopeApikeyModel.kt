/*
 * Holds a response envelope that Gson fills from the JSON keys named in SerializedName, with
 * ApikeyModel as the items and payload type, and passes it between Android components as a
 * Parcelable. writeToParcel writes the eleven constructor fields in declaration order.
 * CREATOR.createFromParcel reads them back in that same order and passes them straight to the
 * constructor. The two sides share no field tags. Adding, removing or reordering a field on one
 * side without the other shifts every later read.
 */
package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class ResponseEnvelopeApikeyModel(
    @SerializedName("timestamp") private var timestamp: String?,
    @SerializedName("status") private var status: Int?,
    @SerializedName("error") private var error: String?,
    @SerializedName("exception") private var exception: String?,
    @SerializedName("message") private var message: String?,
    @SerializedName("total_time_taken_in_millis") private var totalTimeTakenInMillis: Int?,
    @SerializedName("http_status") private var httpStatus: String?,
    @SerializedName("items") private var items: ApikeyModel?,
    @SerializedName("payload") private var payload: ApikeyModel?,
    @SerializedName("trace_id") private var traceId: String?,
    @SerializedName("page") private var page: Page?
) : Parcelable {

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        // Copied to a local because a mutable property cannot be smart-cast from Int? to Int. The
        // same pattern repeats for each nullable field below.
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
            // The nested model writes its own fields inline with no class name, so the reader must
            // call ApikeyModel.CREATOR directly at this same position.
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ResponseEnvelopeApikeyModel> {
        override fun createFromParcel(parcel: Parcel): ResponseEnvelopeApikeyModel {
            // Kotlin evaluates the arguments left to right, which keeps the reads in write order.
            // For example, a status of 200 was written as 1 then 200, so the flag read sees 1 and
            // the next readInt returns 200. A flag of 0 gives null without reading a value.
            return ResponseEnvelopeApikeyModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ApikeyModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ApikeyModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) Page.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ResponseEnvelopeApikeyModel?> {
            return arrayOfNulls(size)
        }
    }
}
