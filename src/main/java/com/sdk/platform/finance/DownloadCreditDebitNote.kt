/*
 * Carries the list of credit/debit note ids to download. Gson reads it from the "note_id" key, and
 * it is parceled as one string list.
 */
package com.sdk.platform.finance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DownloadCreditDebitNote(noteId: ArrayList<String>?) : Parcelable {

    @SerializedName("note_id")
    private var noteId: ArrayList<String>? = null

    /**
     * Assigning the shadowing parameter is what stores the list.
     */
    init{
        this.noteId = noteId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DownloadCreditDebitNote) {
            return false
        }
        val otherModelObject = other as DownloadCreditDebitNote
        if (this.noteId != otherModelObject.noteId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = noteId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DownloadCreditDebitNote(noteId=$noteId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeStringList writes a null marker for a null list and a count plus strings otherwise. No
     * separate flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, parcelFlags: Int) {
        parcel.writeStringList(noteId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadCreditDebitNote> = object : Parcelable.Creator<DownloadCreditDebitNote> {
            override fun createFromParcel(parcelIn: Parcel): DownloadCreditDebitNote {
                // createStringArrayList returns null when the null marker was written, so a null
                // list round-trips as null.
                return DownloadCreditDebitNote(parcelIn.createStringArrayList())
            }

            override fun newArray(size: Int): Array<DownloadCreditDebitNote?> {
                return arrayOfNulls<DownloadCreditDebitNote?>(size)
            }
        }
    }
}
