/*
 * Holds a keyword search result's query map and sort field, filled by Gson, and parcels them with
 * writeToParcel and createFromParcel in matching order. The query map is written as a presence
 * flag, its entry count, and then each key as a string followed by its value.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchKeywordResult(
    @SerializedName("query") val query: HashMap<String, Any?>?,
    @SerializedName("sort_on") val sortOn: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchKeywordResult> {
        override fun createFromParcel(parcel: Parcel): SearchKeywordResult {
            val mQuery: HashMap<String, Any?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val mapData5 = parcel.readInt()
                HashMap<String, Any?>(mapData5).apply {
                    repeat(mapData5) {
                        // Values are read with this class's class loader so Parcelable values can
                        // be rebuilt. Each key was written from a non-null String key.
                        put(parcel.readString() as String, parcel.readValue(
                        SearchKeywordResult::class.java.classLoader
                    ))
                    }
                }
            }
            val mSortOn = parcel.readString()
            return SearchKeywordResult(
                mQuery,
                mSortOn
            )
        }

        override fun newArray(size: Int): Array<SearchKeywordResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(query!!.size)
            for ((key, value) in query!!) {
                parcel.writeString(key)
                // writeValue accepts only types Parcel knows how to write, so any other value in
                // the map makes this call throw.
                parcel.writeValue(value)
            }
        }
        parcel.writeString(sortOn)
    }
}
