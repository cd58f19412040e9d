/*
 * Pairs an optional filter section with an optional sort section of a listing metadata response,
 * both Gson-named and Parcelable. Each section is written as a presence flag followed by its own
 * fields. createFromParcel reads them back in the same filter-then-sort order, so reordering
 * either side shifts every later read.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MetaDataListingResponse(

    @SerializedName("filter")
    private val filter: MetaDataListingFilterResponse ? ,

    @SerializedName("sort")
    private val sort: MetaDataListingSortResponse ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaDataListingResponse) return false
        if (this.filter !=  other.filter) return  false
        if (this.sort !=  other.sort) return  false
        return true
    }

    override fun hashCode(): Int {
        var result = filter?.hashCode() ?: 0
        result = 31 *  result+ (sort?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "MetaDataListingResponse(filter=$filter, sort=$sort)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The flag is needed because the nested writeToParcel has no form for null; for
            // example, a null filter with a present sort writes 0, then 1, then the sort fields.
            if (filter == null) writeInt(0)
            else{
                this.writeInt(1)
                this.apply {
                    filter.writeToParcel(this, flags)
                }
            }
        }
        dest.apply {
            if (sort == null) writeInt(0)
            else{
                this.writeInt(1)
                this.apply {
                    sort.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaDataListingResponse> = 
        object : Parcelable.Creator<MetaDataListingResponse> {
            override fun createFromParcel(source: Parcel): MetaDataListingResponse {
        // A 0 flag gives null without reading further; otherwise the nested CREATOR reads the
        // section's fields from the current position.
        val filter = if (source.readInt() == 0) null else   with(MetaDataListingFilterResponse.CREATOR) {
            createFromParcel(source)
        }
        val sort = if (source.readInt() == 0) null else   with(MetaDataListingSortResponse.CREATOR) {
            createFromParcel(source)
        }
        return MetaDataListingResponse(filter,sort)
            }

            override fun newArray(size: Int): Array<MetaDataListingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
