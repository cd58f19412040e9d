/*
 * Describes one size entry with a piece count and a size label, mapped from the JSON keys pieces
 * and size and parcelled in that order. The nullable Int is written as a presence flag followed by
 * its value, and the String is written directly. createFromParcel reads them back in the same
 * sequence.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SetSize (
    // region pieces
    @SerializedName("pieces")
    private var pieces: Int?,
    //endregion

    // region size
    @SerializedName("size")
    private var size: String?
    //endregion
): Parcelable {

    //region -- Methods
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SetSize) return false
        if(pieces != other.pieces) return false
        if(size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        // The Int itself serves as its hash. For example, pieces 3 with a null size gives 31*3+0 =
        // 93.
        var result = pieces ?: 0
        result = 31 * result + (size?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SetSize(pieces=$pieces, size=$size)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (pieces == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because the mutable property cannot be smart-cast after the
                // null check.
                writeInt(pieces!!)
            }
        }
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetSize> {

        override fun createFromParcel(parcel: Parcel): SetSize {
            return SetSize(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SetSize?> {
            return arrayOfNulls(size)
        }

    }
    //endregion
}
