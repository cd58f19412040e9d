/*
 * Holds two strings that Gson reads from the JSON keys batch_id and s3_url, and carries them
 * through a Parcel. writeString and readString carry null themselves, so neither field needs a
 * presence flag. Only the order matters: batchId is written and read first, then s3Url, and
 * swapping one side would swap the values. equals and hashCode use both fields, and a null field
 * hashes as 0.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PincodeBulkViewResponse (
    @SerializedName("batch_id")
    private var batchId: String?,
    @SerializedName("s3_url")
    private var s3Url: String?
) : Parcelable {

    class ParcelCreator: Parcelable.Creator<PincodeBulkViewResponse> {
        override fun createFromParcel(source: Parcel): PincodeBulkViewResponse {
            return PincodeBulkViewResponse(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PincodeBulkViewResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PincodeBulkViewResponse> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeBulkViewResponse) return false
        if (batchId != other.batchId) return false
        if (s3Url != other.s3Url) return false
        return true
    }

    override fun hashCode(): Int {
        var result = batchId?.hashCode() ?: 0
        result = 31 * result + (s3Url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PincodeBulkViewResponse(batchId=$batchId, s3Url=$s3Url)"
    }


    /**
     * The order here must match the two readString calls in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(batchId)
        dest.writeString(s3Url)
    }
}
