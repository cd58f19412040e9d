/*
 * Holds a single key/value string pair, Gson-named and Parcelable, with equality and hashing over
 * both fields.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MetaFields(

    @SerializedName("key")
    private val key: String ? ,

    @SerializedName("value")
    private val value: String ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaFields) return false
        if (this.key !=  other.key) return  false
        if (this.value != other.value) return  false
        return true
    }

    /**
     * Combines key then value with multiplier 31, and a null adds 0, so a pair with both fields
     * null hashes to 31*0+0 = 0.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 *  result+ (value?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "MetaFields(key=$key, value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString stores null directly, so no presence flags are needed; createFromParcel must
        // read key before value.
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaFields> = 
        object : Parcelable.Creator<MetaFields> {
            override fun createFromParcel(source: Parcel): MetaFields {
        val key = source.readString()
        val value = source.readString()
        return MetaFields(key,value)
            }

            override fun newArray(size: Int): Array<MetaFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
