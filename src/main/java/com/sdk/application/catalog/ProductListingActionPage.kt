/*
 * Carries a page type plus two optional string-keyed maps, query and params, and moves them
 * through an Android Parcel. Each map is written as a presence flag, then an entry count, then
 * alternating key strings and values. The creator reads the type, then query, then params in that
 * exact order, so any change to one method must be matched in the other.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductListingActionPage(@SerializedName("type")
                                    val type: String?,
                                    @SerializedName("query")
                                    val query: HashMap<String, Any>?,
                                    @SerializedName("params")
                                    private val params: HashMap<String, Any>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many key and value pairs follow; a map with 2 entries
            // is laid out as 1, 2, key, value, key, value.
            parcel.writeInt(query.size)
            for ((_query_key, _query_value) in query) {
                parcel.writeString(_query_key)
                // writeValue tags each value with its kind, so every map value must be of a kind
                // Parcel can write, or the write fails at runtime.
                parcel.writeValue(_query_value)
            }
        }
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            for ((_params_key, _params_value) in params) {
                parcel.writeString(_params_key)
                parcel.writeValue(_params_value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListingActionPage> {
        // Entries are stored as read, null keys and values included
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ProductListingActionPage {
            return ProductListingActionPage(
                parcel.readString(),
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    val readInt = parcel.readInt()
                    // The map is filled with String? and Any? types and then cast to the declared
                    // non-null type, a cast that is not checked at runtime.
                    HashMap<String?, Any?>(readInt).apply {
                        for (index in 0 until readInt) {
                            val itemKey = parcel.readString()
                            // This class's own loader is passed so values of app classes can be
                            // rebuilt.
                            val itemValue = parcel.readValue(ProductListingActionPage::class.java.classLoader)
                            this[itemKey] = itemValue
                        }
                    }
                }) as HashMap<String, Any>?,
                (if (parcel.readInt() == 0) {
                    null
                } else {
                    val readInt = parcel.readInt()
                    HashMap<String?, Any?>(readInt).apply {
                        for (index in 0 until readInt) {
                            val itemKey = parcel.readString()
                            val itemValue = parcel.readValue(ProductListingActionPage::class.java.classLoader)
                            this[itemKey] = itemValue
                        }
                    }
                }) as HashMap<String, Any>?
            )
        }

        override fun newArray(size: Int): Array<ProductListingActionPage?> {
            return arrayOfNulls(size)
        }
    }
}
