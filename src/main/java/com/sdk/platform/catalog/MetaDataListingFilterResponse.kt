/*
 * Wraps a list of listing filter entries and carries it through a Parcel by handing each element's
 * fields to MetaDataListingFilterMetaResponse, so the write and read orders of the two classes
 * must stay in step.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MetaDataListingFilterResponse(

    @SerializedName("data")
    private val data: ArrayList<MetaDataListingFilterMetaResponse> ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaDataListingFilterResponse) return false
        if (this.data !=  other.data) return  false
        return true
    }

    override fun hashCode() = data?.hashCode() ?: 0

    override fun toString() = "MetaDataListingFilterResponse(data=$data)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Writes 0 for a null list, otherwise 1 and the size, then each element's fields back
            // to back with no per-element marker; an empty list writes only 1 and 0.
            if (data == null) writeInt(0)
                else{
                this.writeInt(1)
                this.writeInt(data.size)
                this.apply {
                    for (response in data) {
                        response.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaDataListingFilterResponse> = 
        object : Parcelable.Creator<MetaDataListingFilterResponse> {
            override fun createFromParcel(source: Parcel): MetaDataListingFilterResponse {
        // Reads the flag and the count in the same order, then lets the element CREATOR consume
        // exactly the fields that each element's writeToParcel produced.
        val data = if(source.readInt() == 0) null else  (0 until source.readInt()).map {
            MetaDataListingFilterMetaResponse.CREATOR.createFromParcel(source)
        } as ArrayList<MetaDataListingFilterMetaResponse>
        return MetaDataListingFilterResponse(data)
            }

            override fun newArray(size: Int): Array<MetaDataListingFilterResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
