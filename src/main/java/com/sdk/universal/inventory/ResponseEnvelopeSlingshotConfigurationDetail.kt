/*
 * A Gson-mapped response envelope that carries status and error metadata, timing, a trace id, a
 * page, and two SlingshotConfigurationDetail values under "items" and "payload". It is made
 * Parcelable by hand. writeToParcel emits the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Nested objects delegate to their
 * own writeToParcel and createFromParcel, so their bytes sit inline in this stream. Adding,
 * removing or reordering a field means changing both methods together, or every later read picks
 * up the wrong value.
 */
package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class ResponseEnvelopeSlingshotConfigurationDetail(@SerializedName("timestamp") private var timestamp: String?,
                                                        @SerializedName("status") private var status: Int?,
                                                        @SerializedName("error") private var error: String?,
                                                        @SerializedName("exception") private var exception: String?,
                                                        @SerializedName("message") private var message: String?,
                                                        @SerializedName("total_time_taken_in_millis") private var totalTimeTakenInMillis: Int?,
                                                        @SerializedName("http_status") private var httpStatus: String?,
                                                        @SerializedName("items") private var items: SlingshotConfigurationDetail?,
                                                        @SerializedName("payload") private var payload: SlingshotConfigurationDetail?,
                                                        @SerializedName("trace_id") private var traceId: String?,
                                                        @SerializedName("page") private var page: Page?) : Parcelable {

    // Nullable values are written with a leading 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // String fields go straight through writeString, because Parcel's string encoding can
        // already represent null; only the Int and object fields need an explicit presence flag.
        parcel.writeString(timestamp)
        // Copying the var property into a local lets Kotlin smart-cast it to a non-null Int inside
        // the else branch.
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, status 404 writes the ints 1 and then 404, while a null status writes a
            // single 0, so the reader consumes either one int or two.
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
            // The nested detail's whole layout is written between this flag and the payload's
            // flag, so the reader must call SlingshotConfigurationDetail.createFromParcel at the
            // same point.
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
            // Page is written through its own writeToParcel and read back through Page.CREATOR,
            // which must mirror that layout.
            page.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseEnvelopeSlingshotConfigurationDetail> {
        override fun createFromParcel(parcel: Parcel): ResponseEnvelopeSlingshotConfigurationDetail {
            // Kotlin evaluates constructor arguments left to right, so each readInt presence check
            // consumes its flag before the value it guards, in the same order the fields were
            // written.
            return ResponseEnvelopeSlingshotConfigurationDetail(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SlingshotConfigurationDetail.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SlingshotConfigurationDetail.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) Page.CREATOR.createFromParcel(parcel) else null)
        }

        /**
         * Parcel uses this to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ResponseEnvelopeSlingshotConfigurationDetail?> {
            return arrayOfNulls(size)
        }
    }

}
