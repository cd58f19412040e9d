/*
 * Carries a table-like record through an Android Parcel: a headers map, a unit string and a list
 * of value maps. writeToParcel flattens each map as a count followed by key and value pairs. The
 * outer values list goes as a presence flag, a row count and then each row map in turn, and the
 * parcel constructor reads the same sequence back. Both sides must keep this nesting and order in
 * step.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("headers") private val headers: HashMap<String?, Any?>?,
    @SerializedName("unit") private val unit: String?,
    @SerializedName("values") private val values: ArrayList<HashMap<String?, Any?>>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                val map = HashMap<String?, Any?>(size)
                for (index in 0 until size) {
                    map.put(parcel.readString(), parcel.readValue(Meta::class.java.classLoader))
                }
                map
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            // Flag 0 restores a null list, while two rows of one entry each arrive as 1, 2, 1,
            // key, value, 1, key, value.
            if (it == 0) null else {
                val size = parcel.readInt()
                val mutableList = ArrayList<HashMap<String?, Any?>>(size)
                for (index in 0 until size) {
                    // each map is stored as its size followed by key/value pairs
                    val mapSize = parcel.readInt()
                    val hashMap = HashMap<String?, Any?>(mapSize)
                    for (entryIndex in 0 until mapSize) {
                        hashMap.put(parcel.readString(), parcel.readValue(Meta::class.java.classLoader))
                    }
                    mutableList.add(hashMap)
                }
                mutableList
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (headers == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(headers.size)
            for ((k, v) in headers) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
        parcel.writeString(unit)
        if (values == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (hashMap in values) {
                // Rows carry no presence flag because the list's element type is a non-null
                // HashMap, so each row writes just its size, and an empty row writes 0.
                parcel.writeInt(hashMap.size)
                for ((k, v) in hashMap) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = MetaCreator()
    }
}
