/*
 * Wraps one DownloadCreditDebitNote under a "data" key as a download request body. Parceling
 * writes a presence int and then delegates to the nested note list. Reading mirrors that through
 * DownloadCreditDebitNote.CREATOR.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DownloadCreditDebitNoteRequest(data: DownloadCreditDebitNote?) : Parcelable {

    @SerializedName("data")
    private var data: DownloadCreditDebitNote? = null

    /**
     * Stores the shadowing parameter; without it data stays null.
     */
    init{
        this.data = data
    }
    /**
     * Equality and hashing depend only on data, so two requests with equal note id lists match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadCreditDebitNoteRequest) {
            return false
        }
        val otherModelObject = other as DownloadCreditDebitNoteRequest
        if (this.data != otherModelObject.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DownloadCreditDebitNoteRequest(data=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null data writes just [0]. Otherwise [1] is followed by the nested string list written
     * inline.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        }  else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, parcelFlags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadCreditDebitNoteRequest> = object : Parcelable.Creator<DownloadCreditDebitNoteRequest> {
            // Reads the flag and only on 1 lets the nested creator read the string list that
            // follows.
            override fun createFromParcel(parcelIn: Parcel): DownloadCreditDebitNoteRequest {
                return DownloadCreditDebitNoteRequest(
                    if (parcelIn.readInt() == 0) null else DownloadCreditDebitNote.CREATOR.createFromParcel(parcelIn)
                )
            }

            override fun newArray(size: Int): Array<DownloadCreditDebitNoteRequest?> {
                return arrayOfNulls<DownloadCreditDebitNoteRequest?>(size)
            }
        }
    }
}
