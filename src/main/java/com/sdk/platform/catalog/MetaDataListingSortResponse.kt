/*
 * Wraps the list of sort options and parcels it by handing each element to
 * MetaDataListingSortMetaResponse, using the same layout as the filter wrapper.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MetaDataListingSortResponse(

    @SerializedName("data")
    private val data: ArrayList<MetaDataListingSortMetaResponse> ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaDataListingSortResponse) return false
        if (this.data !=  other.data) return  false
        return true
    }

    override fun hashCode() = data?.hashCode() ?: 0

    override fun toString() = "MetaDataListingSortResponse(data=$data)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The layout is a flag (0 for null, 1 for present), then the size, then each element's
            // two strings; for example, two options write 1, 2 and then four strings.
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
        val CREATOR: Parcelable.Creator<MetaDataListingSortResponse> = 
        object : Parcelable.Creator<MetaDataListingSortResponse> {
            override fun createFromParcel(source: Parcel): MetaDataListingSortResponse {
        // The count read here sets how many times the element CREATOR runs, so it must match the
        // size that was written.
        val data = if(source.readInt() == 0) null else  (0 until source.readInt()).map {
            MetaDataListingSortMetaResponse.CREATOR.createFromParcel(source)
        } as ArrayList<MetaDataListingSortMetaResponse>
        return MetaDataListingSortResponse(data)
            }

            override fun newArray(size: Int): Array<MetaDataListingSortResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
