/*
 * Holds the filter and paging values for a listing call: country, an active flag, a numeric
 * pincode, the current page and a page size. Gson fills them from the annotated JSON keys. The
 * class also moves them through a Parcel. The country string is written first. Each of the four
 * nullable fields is then written as a presence int (0 for null, 1 otherwise) followed by its
 * value, and createFromParcel reads them back in that same order. equals and hashCode compare and
 * hash all five fields.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PincodeCodStatusListingRequest (
    @SerializedName("country")
    private var country: String?,
    @SerializedName("is_active")
    private var isActive: Boolean?,
    @SerializedName("pincode")
    private var pincode: Int?,
    @SerializedName("current")
    private var current: Int?,
    @SerializedName("page_size")
    private var pageSize: Int?
) : Parcelable {

    class ParcelCreator: Parcelable.Creator<PincodeCodStatusListingRequest> {
        /**
         * A null field takes only one int in the stream, so the next readInt belongs to the
         * following field's flag. With pincode=null and current=3, the reader sees 0 and then 1,3.
         * Reading a value after a 0 flag would misalign everything after it.
         */
        override fun createFromParcel(source: Parcel): PincodeCodStatusListingRequest {
            return PincodeCodStatusListingRequest(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PincodeCodStatusListingRequest?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PincodeCodStatusListingRequest> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeCodStatusListingRequest) return false
        if (country != other.country) return false
        if (isActive != other.isActive) return false
        if (pincode != other.pincode) return false
        if (current != other.current) return false
        if (pageSize != other.pageSize) return false
        return true
    }

    /**
     * Null fields contribute 0. Each step multiplies by 31, so the same values in a different
     * field order give a different hash.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (pincode?.hashCode() ?: 0)
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (pageSize?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PincodeCodStatusListingRequest(country=$country, isActive=$isActive, pincode=$pincode, current=$current, pageSize=$pageSize)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        if (isActive == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            // isActive is kept as 1 or 0 after its flag, so false and null stay distinct in the
            // stream.
            dest.writeInt(if (isActive == true) 1 else 0) 
        }
        if (pincode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pincode!!)
        }
        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(current!!)
        }
        // pageSize is written last and must stay last, to match the final argument read in
        // createFromParcel.
        if (pageSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageSize!!)
        }
    }
}
