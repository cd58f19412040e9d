/*
 * Carries a page description made of a page type and two optional string-keyed maps, filled by
 * Gson from the JSON keys and passed between Android components through a Parcel. writeToParcel
 * and CREATOR.createFromParcel have to agree on one order: pageType, then params, then query, with
 * each map led by a presence flag.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LaunchPage(
    @SerializedName("page_type") val pageType: String?,
    @SerializedName("params") val params: HashMap<String,Any>?,
    @SerializedName("query") val query: HashMap<String,Any>?
 ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageType)
        // A null map is written as a single 0. A present map is written as 1, then its size, then
        // key/value pairs. So an empty map writes 1, 0 and reads back as empty, not as null.
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            params.forEach { (key, value) ->
                parcel.writeString(key)
                // writeValue stores a type tag before each value, so readValue can rebuild it
                // later; a value of a type Parcel cannot write makes this call throw.
                parcel.writeValue(value)
            }
        }
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(query.size)
            query.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LaunchPage> {
        // Entries are stored exactly as read from the parcel, nulls included.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LaunchPage {
            val pageType = parcel.readString()
            // Reads the flag written before params; any nonzero value counts as present.
            val params = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                HashMap<String?, Any?>(size).apply {
                    repeat(size) {
                        val key = parcel.readString()
                        // readValue needs a class loader to rebuild Parcelable or Serializable
                        // values, and the one that loaded LaunchPage is used.
                        val value = parcel.readValue(LaunchPage::class.java.classLoader)
                        put(key, value)
                    }
                } as HashMap<String, Any>
            }
            val query = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                HashMap<String?, Any?>(size).apply {
                    repeat(size) {
                        val key = parcel.readString()
                        val value = parcel.readValue(LaunchPage::class.java.classLoader)
                        put(key, value)
                    }
                } as HashMap<String, Any>
            }

            return LaunchPage(pageType, params, query)
        }

        override fun newArray(size: Int): Array<LaunchPage?> {
            return arrayOfNulls(size)
        }
    }
}
