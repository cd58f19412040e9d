/*
 * Describes one history record and makes it parcelable: its id, association, filters, file name,
 * status, upload response, timestamps and message, each mapped to a JSON key. writeToParcel emits
 * the fields in declaration order. Nested objects are written inline by their own writeToParcel
 * after a presence flag. createFromParcel reads them back with the matching createFromParcel of
 * HistoryAssociation, HistoryFilters and UploadServiceObject. The parcel has no field tags, so any
 * change to field order or to a nested format must be made on both sides.
 */
package com.sdk.platform.webhook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HistoryItems(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("association")
    val association: HistoryAssociation?,
    @SerializedName("filters")
    val filters: HistoryFilters?,
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("upload_service_response")
    val uploadServiceResponse: UploadServiceObject?,
    @SerializedName("created_on")
    val createdOn: String?,
    @SerializedName("updated_on")
    val updatedOn: String?,
    @SerializedName("message")
    val message: String?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (association == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested association is written in place, so its bytes sit between this flag and
            // the filters flag. A mismatch in its own format shifts every later read.
            association.writeToParcel(parcel, flags)
        }
        if (filters == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filters.writeToParcel(parcel, flags)
        }
        parcel.writeString(filename)
        parcel.writeString(status)
        if (uploadServiceResponse == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            uploadServiceResponse.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdOn)
        parcel.writeString(updatedOn)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryItems> {
        override fun createFromParcel(parcel: Parcel): HistoryItems {
            // Each flag is read before its value. For id 5 the parcel holds 1 then 5; for null it
            // holds just 0.
            val id = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val association = if (parcel.readInt() == 0) {
                null
            } else {
                HistoryAssociation.createFromParcel(parcel)
            }
            val filters = if (parcel.readInt() == 0) {
                null
            } else {
                HistoryFilters.createFromParcel(parcel)
            }
            val filename = parcel.readString()
            val status = parcel.readString()
            val uploadServiceResponse = if (parcel.readInt() == 0) {
                null
            } else {
                UploadServiceObject.createFromParcel(parcel)
            }
            val createdOn = parcel.readString()
            val updatedOn = parcel.readString()
            val message = parcel.readString()

            // The arguments are positional and several share the String type, so a swapped pair
            // would still compile.
            return HistoryItems(id, association, filters, filename, status, uploadServiceResponse, createdOn, updatedOn, message)
        }

        override fun newArray(size: Int): Array<HistoryItems?> {
            return arrayOfNulls(size)
        }
    }
}
