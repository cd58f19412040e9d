/*
 * Holds an entity type string, a paging object and a list of audit history entries, filled by Gson
 * from the JSON keys entity_type, page and data, and carries them across Android Parcels.
 * writeToParcel writes entityType, page and data in that order, and CREATOR.createFromParcel reads
 * them back in the same order, so any change to one side must be made to the other as well. Each
 * nullable nested value is preceded by an int flag: 0 means null and 1 means present.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

class PincodeMopUpdateAuditHistoryResponseData(
    @SerializedName("entity_type")
    private var entityType: String?,
    @SerializedName("page")
    private var page: PincodeMopUpdateAuditHistoryPaging?,
    @SerializedName("data")
    private var data: ArrayList<PincodeMopUpdateAuditHistoryResponse>?
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor that needs special Parcel handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares entityType, page and data by value. The data lists match only if they hold equal
     * elements in the same order, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeMopUpdateAuditHistoryResponseData) return false

        val that = other as PincodeMopUpdateAuditHistoryResponseData?

        if (entityType != that!!.entityType) return false

        if (if (page != null) page != that.page else that!!.page != null)
            return false

        return if (data != null) data == that.data else that!!.data == null

    }

    /**
     * Combines the three field hashes with multiplier 31 and counts null as 0, so all three null
     * gives 0.
     */
    override fun hashCode(): Int {
        var result = if (entityType != null) entityType!!.hashCode() else 0
        result = 31 * result + if (page != null) page!!.hashCode() else 0
        result = 31 * result + if (data != null) data!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "PincodeMopUpdateAuditHistoryResponseData(entityType=$entityType, page=$page, data=$data)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entityType)

        //page
        when {
            // A single 0 marks a missing page. Otherwise 1 is followed by the page's own record,
            // written inline with no length.
            page == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                page!!.writeToParcel(dest, flags)
            }
        }

        //data
        when {
            // Null data writes only 0, while an empty list writes 1 and then a size of 0, so the
            // reader keeps empty and null apart. Two entries write 1, then 2, then both records.
            data == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                val dataSize = data!!.size
                dest.writeInt(dataSize)
                for (i in 0 until dataSize) {
                    data!![i].writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Creator<PincodeMopUpdateAuditHistoryResponseData> {
        override fun createFromParcel(parcel: Parcel): PincodeMopUpdateAuditHistoryResponseData {

            return PincodeMopUpdateAuditHistoryResponseData(
                parcel.readString(),
                //page
                if (parcel.readInt() == 0) null
                else {
                    PincodeMopUpdateAuditHistoryPaging.CREATOR.createFromParcel(parcel)
                },
                //data
                if (parcel.readInt() == 0) null
                else {
                    // The stored size sets the list's capacity and bounds the loop, so the
                    // elements come back in their original order.
                    val dataSize = parcel.readInt()
                    val data =
                        ArrayList<PincodeMopUpdateAuditHistoryResponse>(dataSize)
                    for (i in 0 until dataSize) {
                        data.add(
                            PincodeMopUpdateAuditHistoryResponse.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                    data
                }
            )
        }

        override fun newArray(size: Int): Array<PincodeMopUpdateAuditHistoryResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
