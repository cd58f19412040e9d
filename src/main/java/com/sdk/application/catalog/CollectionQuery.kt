/*
 * Holds one collection query condition, made of an operator, a list of values and an attribute,
 * mapped from JSON by Gson and sent through parcels. The list is written as a presence marker, a
 * count and then each item through writeValue. createFromParcel reads these back in the same order
 * before it reads the attribute string.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CollectionQuery(

    @SerializedName("op")
    private var op: String?,

    @SerializedName("value")
    private var value: ArrayList<Any?>?,

    @SerializedName("attribute")
    private var attribute: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(op)
        // a leading 0 marks null, 1 is followed by the size and the items
        val list = this.value
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // writeValue accepts only types the Android Parcel supports and throws on any
                // other item.
                parcel.writeValue(item)
            }
        }
        parcel.writeString(attribute)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionQuery> {
            override fun createFromParcel(parcel: Parcel): CollectionQuery {
                val op = parcel.readString()
                // An empty list is written as 1 then 0, so it comes back as an empty list and not
                // as null.
                val list: ArrayList<Any?>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Any?>(size).apply {
                        for (i in 0 until size) {
                            // This class's loader resolves any Parcelable items stored in the
                            // list.
                            add(parcel.readValue(CollectionQuery::class.java.classLoader))
                        }
                    }
                }
                val attribute = parcel.readString()
                return CollectionQuery(op, list, attribute)
            }

            override fun newArray(size: Int): Array<CollectionQuery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
