/*
 * Holds a page action's free-form params and query maps plus type and URL strings, mapped from
 * JSON and sent through a Parcel. Each map is written as a presence flag, an entry count, then key
 * and value pairs, and CREATOR rebuilds both maps in that order before reading the two strings.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class AutocompletePageAction(
    @SerializedName("params")
    private var params: HashMap<String, Any?>?,

    @SerializedName("query")
    private var query: HashMap<String, Any?>?,

    @SerializedName("type")
    private var type: String?,

    @SerializedName("url")
    private var url: String?,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val params = this.params
        // For params {"id": 7} this writes 1, 1, then key "id" and value 7; an empty map writes 1,
        // 0, and a null map writes just 0.
        if (params == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(params.size)
            for ((key, value) in params.entries) {
                out.writeString(key)
                // writeValue tags each value with its type so readValue can restore it; a value of
                // a type Parcel cannot marshal makes it throw.
                out.writeValue(value)
            }
        }
        val query = this.query
        if (query == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(query.size)
            for ((key, value) in query.entries) {
                out.writeString(key)
                out.writeValue(value)
            }
        }
       out.writeString(type)
       out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompletePageAction> =
            object : Parcelable.Creator<AutocompletePageAction> {
                // Keys and values are put as read, nulls included.
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): AutocompletePageAction {
                    // Each map is built as HashMap<String?, Any?> because readString may return
                    // null, then cast; the count read first sizes the map and sets the loop
                    // length.
                    return AutocompletePageAction(
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> HashMap<String?, Any?>(size).apply { repeat(size) { put(parcel.readString(), parcel.readValue(AutocompletePageAction::class.java.classLoader)) } } } as HashMap<String, Any?>,
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size -> HashMap<String?, Any?>(size).apply { repeat(size) { put(parcel.readString(), parcel.readValue(AutocompletePageAction::class.java.classLoader)) } } } as HashMap<String, Any?>,
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<AutocompletePageAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
