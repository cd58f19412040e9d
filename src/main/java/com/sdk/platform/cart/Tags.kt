/*
 * Wraps a free-form map with string keys and parcels it as a presence flag, an entry count, and
 * then each key followed by its value.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Tags(@SerializedName("tags") private var tags: HashMap<String, Any?>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val tags = this.tags
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for ((key, value) in tags) {
                parcel.writeString(key)
                // writeValue tags each value with its type so that readValue can rebuild it, and a
                // value of a type Parcel cannot marshal makes this call throw.
                parcel.writeValue(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tags> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Tags {
            val map: HashMap<String?, Any?>?
            if (parcel.readInt() == 0) {
                map = null
            } else {
                val size = parcel.readInt()
                // The count read back sets the starting size of the map, so a stored map of two
                // entries is rebuilt by reading exactly two key and value pairs.
                map = HashMap(size)
                for (i in 0 until size) {
                    // The class loader from Tags lets readValue resolve class-based values, and
                    // each key is read before its value, as they were written.
                    map[parcel.readString()] = parcel.readValue(Tags::class.java.classLoader)
                }
            }
            return Tags(map as HashMap<String, Any?>?)
        }

        override fun newArray(size: Int): Array<Tags?> {
            return arrayOfNulls(size)
        }
    }

}
