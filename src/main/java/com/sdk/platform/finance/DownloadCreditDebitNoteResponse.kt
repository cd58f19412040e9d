/*
 * Holds the result of a note download: a nullable success flag and a list of
 * DownloadCreditDebitNoteResponseData entries. Gson fills both from JSON. The Parcel code writes
 * success as flagged ints, then the list as a flag, a count and each element's inline fields.
 * createFromParcel rebuilds the list by calling the element CREATOR once per counted element, so
 * the count and element formats must agree on both sides.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DownloadCreditDebitNoteResponse(success: Boolean?, data: ArrayList<DownloadCreditDebitNoteResponseData>?) : Parcelable {

    @SerializedName("success")
    private var success: Boolean? = null

    @SerializedName("data")
    private var data: ArrayList<DownloadCreditDebitNoteResponseData>? = null

    init{
        this.success = success
        this.data = data
    }

    /**
     * data is compared as a list, so element order and each element's equals decide the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadCreditDebitNoteResponse) {
            return false
        }
        val otherModelObject = other as DownloadCreditDebitNoteResponse
        if (this.success != otherModelObject.success) {
            return false
        }
        if (this.data != otherModelObject.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadCreditDebitNoteResponse(success=$success, data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * success uses the null → [0], false → [1,0], true → [1,1] encoding.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }
        // Two elements produce [1, 2, first element's fields, second element's fields]. Elements
        // get no per-item null flag, so the list must not hold nulls.
        if (data == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            parcel.writeInt(data!!.size)
            for (listdata in data!!) {
                listdata.writeToParcel(parcel, parcelFlags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadCreditDebitNoteResponse> = object : Parcelable.Creator<DownloadCreditDebitNoteResponse> {
            // Reads in the same order as writeToParcel: the success flag and value, then the list
            // flag, count and elements.
            override fun createFromParcel(parcelIn: Parcel): DownloadCreditDebitNoteResponse {
                val success = if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0
                // Left null unless the list flag is non-zero, so a null list round-trips as null
                // and an empty list as empty.
                var data: ArrayList<DownloadCreditDebitNoteResponseData>? = null
                if (parcelIn.readInt() != 0) {
                    val size = parcelIn.readInt()
                    data = ArrayList(size)
                    // Each element's creator consumes exactly its own fields, which leaves the
                    // parcel at the start of the next element.
                    for (i in 0 until size) {
                        data.add(DownloadCreditDebitNoteResponseData.CREATOR.createFromParcel(parcelIn))
                    }
                }
                return DownloadCreditDebitNoteResponse(success, data)
            }

            override fun newArray(size: Int): Array<DownloadCreditDebitNoteResponse?> {
                return arrayOfNulls<DownloadCreditDebitNoteResponse?>(size)
            }
        }
    }
}
