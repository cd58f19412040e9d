/*
 * Bundles a form response, a list of string-keyed value maps, with a list of TicketAsset
 * attachments and flattens both into an Android Parcel. Each list is written as a presence int,
 * then a count, then its elements. createFromParcel follows the same sequence, so the write and
 * read loops must stay in step. Maps are encoded as an entry count followed by key/value pairs,
 * the same layout CustomForm uses for its inputs.
 */
package com.sdk.application.lead

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomFormSubmissionPayload(
    @SerializedName("response")
    val response: ArrayList<HashMap<String,Any>>?,
    @SerializedName("attachments")
    val attachments: ArrayList<TicketAsset>?
    ):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable lists are prefixed with a 0/1 presence flag
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(response.size)
            for (map in response) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
        }
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (asset in attachments) {
                // Assets follow the count back to back with no flag per element, and the reader
                // rebuilds exactly that many through TicketAsset.CREATOR.
                asset.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomFormSubmissionPayload> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CustomFormSubmissionPayload {
            val response: ArrayList<HashMap<String, Any>>?
            if (parcel.readInt() == 0) {
                response = null
            } else {
                val size = parcel.readInt()
                response = ArrayList(size)
                for (i in 0 until size) {
                    val mapSize = parcel.readInt()
                    // Keys and values are stored as read, without null checks
                    val map = HashMap<String?, Any?>(mapSize)
                    for (j in 0 until mapSize) {
                        // readValue resolves Parcelable or Serializable values through this
                        // class's loader, matching the type tags that writeValue wrote.
                        map[parcel.readString()] =
                            parcel.readValue(CustomFormSubmissionPayload::class.java.classLoader)
                    }
                    // The unchecked cast changes only the static type; keys and values stay as
                    // they were read.
                    response.add(map as HashMap<String, Any>)
                }
            }
            // Unlike response, this uses a var that defaults to null and checks only for a nonzero
            // flag, which reads the same encoding.
            var attachments: ArrayList<TicketAsset>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                attachments = ArrayList(size)
                for (i in 0 until size) {
                    attachments.add(TicketAsset.CREATOR.createFromParcel(parcel))
                }
            }
            return CustomFormSubmissionPayload(response, attachments)
        }

        override fun newArray(size: Int): Array<CustomFormSubmissionPayload?> {
            return arrayOfNulls(size)
        }
    }

}
