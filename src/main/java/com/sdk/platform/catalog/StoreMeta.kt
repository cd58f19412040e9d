/*
 * Wraps a single optional integer id that Gson maps from the JSON key "id" and that is passed
 * through a Parcel. The write and read sides exchange a presence flag followed by the value.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Store Meta
 */
public class StoreMeta(
    @SerializedName("id")
    private var id: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreMeta) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the id itself as the hash, with null counted as 0. So id 0 and null share a hash,
        // but equals still tells them apart.
        return id ?: 0
    }

    override fun toString(): String {
        return "StoreMeta(id=$id)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null id writes only the 0 flag. An id of 42 writes 1 and then 42.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<StoreMeta> {
        override fun createFromParcel(parcel: Parcel): StoreMeta {
            return with(parcel) {
                val idCond = parcel.readInt()
                val idLocal: Int? = if (idCond == 0) null else readInt()
                StoreMeta(
                    idLocal
                )
            }
        }

        override fun newArray(size: Int): Array<StoreMeta?> {
            return arrayOfNulls(size)
        }
    }
}
