/*
 * Holds one listing filter's display text, filter type names, key and a list of free-form unit
 * maps, named for Gson through the serialized names and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * display, filterTypes, key, then units. Equality and hashing cover all four fields.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MetaDataListingFilterMetaResponse(

    @SerializedName("display")
    private val display: String ? ,

    @SerializedName("filter_types")
    private val filterTypes: ArrayList<String> ? ,

    @SerializedName("key")
    private val key: String ? ,

    @SerializedName("units")
    private val units: ArrayList<HashMap<String,Any?>> ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaDataListingFilterMetaResponse) return false
        if (this.display != other.display) return  false
        if (this.filterTypes !=  other.filterTypes) return  false
        if (this.key !=  other.key) return  false
        if (this.units !=  other.units) return  false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with multiplier 31; a null field adds 0, which
        // matches the null-aware checks in equals.
        var result = display?.hashCode() ?: 0
        result = 31 *  result+ (filterTypes?.hashCode() ?: 0)
        result = 31 * result+    (key?.hashCode() ?: 0)
        result = 31 * result+    (units?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "MetaDataListingFilterMetaResponse(display=$display, filterTypes=$filterTypes, key=$key, units=$units)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(display)
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null.
        dest.writeStringList(filterTypes)
        dest.writeString(key)
        dest.apply {
            // Units are written as a presence flag (0 for null, 1 otherwise), then the list size,
            // then for each map its entry count followed by key and value pairs; for example,
            // [{"a" to 1}] writes 1, 1, 1, "a", 1.
            if (units == null) writeInt(0)
                else{
                this.writeInt(1)
                this.writeInt(units.size)
                this.apply {
                    for (map in units) {
                        val pairs = map.entries
                        writeInt(pairs.size)
                        pairs.forEach {
                            writeString(it.key)
                            // writeValue tags the value with its type so that readValue can
                            // rebuild it, and it fails for values of types Parcel cannot marshal.
                            writeValue(it.value)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaDataListingFilterMetaResponse> = 
        object : Parcelable.Creator<MetaDataListingFilterMetaResponse> {
            override fun createFromParcel(source: Parcel): MetaDataListingFilterMetaResponse {
        val display = source.readString()
        val filterTypes = source.createStringArrayList()
        val key = source.readString()
        // Mirrors writeToParcel: reads the flag, the list size, then each map's entry count and
        // that many key/value pairs; readValue resolves any Parcelable values through this class's
        // loader.
        val units = if(source.readInt() == 0) null else  (0 until source.readInt()).map {
            (0 until source.readInt()).associate { source.readString() to source.readValue(MetaDataListingFilterMetaResponse::class.java.classLoader) } as HashMap<String, Any?>
        } as ArrayList<HashMap<String, Any?>>
        return MetaDataListingFilterMetaResponse(display,filterTypes,key,units)
            }

            override fun newArray(size: Int): Array<MetaDataListingFilterMetaResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
