/*
 * Holds a count and a type string, mapped from JSON by Gson and carried across Android Parcels.
 * The count is written after a presence int so that null stays distinct from a real value, and the
 * reader takes the fields in the same order the writer puts them down.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ListViewProduct(

    @SerializedName("count")
    private var count: Int?,

    @SerializedName("type")
    private var type: String?,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListViewProduct) return false

        when {
            count != other.count -> return false
            type != other.type -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A count of 3 with a null type hashes to 31 times 3, which is 93; a null count adds 0.
        var result = count?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ListViewProduct(count=$count, type=$type)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A null count writes 0; any other count writes 1 then the value. This keeps a count
            // of 0 distinct from null after the parcel is read back.
            if (count == null) writeInt(0) else {
                writeInt(1)
                writeInt(count as Int)
            }
            writeString(type)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListViewProduct> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ListViewProduct> {
        override fun createFromParcel(parcel: Parcel): ListViewProduct {
            return ListViewProduct(
                count = if (parcel.readInt() == 0) null else (parcel.readInt()),
                type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ListViewProduct?> {
            return arrayOfNulls(size)
        }

    }
}
