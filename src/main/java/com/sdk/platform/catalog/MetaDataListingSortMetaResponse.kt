/*
 * Carries one sort option's display text and key, Gson-named and Parcelable, with equality and
 * hashing over both fields.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MetaDataListingSortMetaResponse(

    @SerializedName("display")
    private val display: String ? ,

    @SerializedName("key")
    private val key: String ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaDataListingSortMetaResponse) return false
        if (this.display != other.display) return  false
        if (this.key !=  other.key) return  false
        return true
    }

    override fun hashCode(): Int {
        var result = display?.hashCode() ?: 0
        result = 31 *  result+ (key?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "MetaDataListingSortMetaResponse(display=$display, key=$key)"

    /**
     * Neither string gets a presence flag because writeString encodes null itself. The order,
     * display then key, must match createFromParcel, and MetaDataListingSortResponse relies on
     * this exact layout when it writes list elements back to back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(display)
        dest.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaDataListingSortMetaResponse> = 
        object : Parcelable.Creator<MetaDataListingSortMetaResponse> {
            override fun createFromParcel(source: Parcel): MetaDataListingSortMetaResponse {
        val display = source.readString()
        val key = source.readString()
        return MetaDataListingSortMetaResponse(display,key)
            }

            override fun newArray(size: Int): Array<MetaDataListingSortMetaResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
