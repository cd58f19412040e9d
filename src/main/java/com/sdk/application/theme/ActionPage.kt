/*
 * Describes a page target (params and query maps, a url and a PageTarget enum) and flattens it
 * into a Parcel, which keeps no field labels. Each map is written as a presence flag, its entry
 * count, then key and string-list pairs. The url is a plain nullable string, and the enum is a
 * presence flag plus its constant name. createFromParcel must consume these in exactly this order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.deeplink.PageTarget

data class ActionPage(
    @SerializedName("params")
    var params: HashMap<String?, ArrayList<String?>>?,
    @SerializedName("query")
    var query: HashMap<String?, ArrayList<String?>>?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("type")
    var type: PageTarget?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val params = this.params
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many key/list pairs to pull; for example {"id":
            // ["7"]} is written as 1, 1, "id", ["7"].
            parcel.writeInt(params.size)
            params.forEach {
                parcel.writeString(it.key)
                parcel.writeStringList(it.value)
            }
        }

        val query = this.query
        if (query == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(query.size)
            query.forEach {
                parcel.writeString(it.key)
                parcel.writeStringList(it.value)
            }
        }

        parcel.writeString(url)

        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Storing the constant name rather than its ordinal ties the encoding to names, not
            // declaration order; on read, enumValueOf throws IllegalArgumentException if the name
            // is not a PageTarget constant.
            parcel.writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionPage> {
        override fun createFromParcel(parcel: Parcel): ActionPage {
            return ActionPage(
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        // The size serves only as initial capacity. Entries are then read one key
                        // and one string list at a time, and !! throws if a list comes back null.
                        HashMap<String?, ArrayList<String?>>(size).also { map ->
                            for (i in 0 until size) map[parcel.readString()] = parcel.createStringArrayList()!!
                        }
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        val size = parcel.readInt()
                        HashMap<String?, ArrayList<String?>>(size).also { map ->
                            for (i in 0 until size) map[parcel.readString()] = parcel.createStringArrayList()!!
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null
                    else enumValueOf<PageTarget>(parcel.readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<ActionPage?> {
            return arrayOfNulls(size)
        }
    }
}
