/*
 * Wraps a nullable store map of string keys to untyped values for Gson, and lets it cross an
 * Android Parcel. The writer emits a presence flag, an entry count and then each key and value.
 * The reader rebuilds a HashMap by reading that many pairs.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class AffiliateInventoryStoreConfig(
    @SerializedName("store")
    private var store: HashMap<String?, Any?>?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<AffiliateInventoryStoreConfig> {
        override fun createFromParcel(parcel: Parcel): AffiliateInventoryStoreConfig {
            return AffiliateInventoryStoreConfig(
                parcel.readInt() .let { if (it==0) null else {
                    // The count written by writeToParcel bounds the loop, so an empty map reads
                    // back as an empty map rather than null.
                    val size = parcel.readInt()
                    val map = HashMap<String?, Any?>(size)
                    repeat(size) {
                        // readValue needs a class loader to rebuild Parcelable or other
                        // class-based values. A null key is kept, because HashMap allows one.
                        map[parcel.readString()] = parcel.readValue(AffiliateInventoryStoreConfig::class.java.classLoader)
                    }
                    map
                } }
            )
        }

        override fun newArray(size: Int): Array<AffiliateInventoryStoreConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        store?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for ((k,v) in it) {
                parcel.writeString(k)
                // writeValue accepts only types Parcel knows how to marshal and throws for any
                // other value type.
                parcel.writeValue(v)
            }
        } ?: parcel.writeInt(0)
    }
    override fun describeContents(): Int {
        return 0
    }
}
