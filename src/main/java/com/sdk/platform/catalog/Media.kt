/*
 * Carries a media entry through an Android Parcel: a free-form meta map plus type and url strings.
 * The map is flattened as a presence flag, an entry count and then alternating keys and values,
 * and the constructor reads them back in that same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("meta") val meta: HashMap<String?, Any?>?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                val map = HashMap<String?, Any?>(size)
                for (index in 0 until size) {
                    // A null key comes back as null, which HashMap accepts, and each value is
                    // rebuilt from the type tag that writeValue stored.
                    map.put(parcel.readString(), parcel.readValue(Media::class.java.classLoader))
                }
                map
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (meta == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            for ((k, v) in meta) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = MediaCreator()
    }
}
