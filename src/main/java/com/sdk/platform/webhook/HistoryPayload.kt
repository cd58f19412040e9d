/*
 * Holds a history request type with an optional page number and page size, mapped to JSON keys and
 * parcelable. The type string is written first, then each page field behind a 0 or 1 presence
 * flag. createFromParcel reads them in the same order.
 */
package com.sdk.platform.webhook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HistoryPayload(
    @SerializedName("type")
    val type: String?,
    @SerializedName("page_no")
    val pageNo: Int?,
    @SerializedName("page_size")
    val pageSize: Int?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // For pageNo 2 and pageSize null, the parcel gets 1, 2, 0 after the type string.
        if (pageNo == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNo)
        }
        if (pageSize == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryPayload> {
        override fun createFromParcel(parcel: Parcel): HistoryPayload {
            val type = parcel.readString()
            val pageNo = if (parcel.readInt() == 0){
                null
            } else {
                parcel.readInt()
            }
            val pageSize = if (parcel.readInt() == 0){
                null
            } else {
                parcel.readInt()
            }
            return HistoryPayload(type, pageNo, pageSize)
        }

        /**
         * The Parcelable framework calls this to size arrays; every entry starts as null.
         */
        override fun newArray(size: Int): Array<HistoryPayload?> {
            return arrayOfNulls(size)
        }
    }
}
