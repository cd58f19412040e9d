/*
 * Gathers a listing result as one Parcelable object, filled by Gson from the annotated keys. It
 * holds a country string, a list of entries of this same type, a success flag, a list of Error
 * objects, a PincodeCodStatusListingPage and a PincodeCodStatusListingSummary. writeToParcel and
 * createFromParcel share one layout: country first, then a presence int for every other field. A
 * present list adds its size, and then each element is written by the element's own writeToParcel
 * and read back through that type's CREATOR. Because data holds PincodeCodStatusListingResponse
 * items, each element is nested in the stream using this same layout.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PincodeCodStatusListingResponse (
    @SerializedName("country")
    private var country: String?,
    @SerializedName("data")
    private var data: ArrayList<PincodeCodStatusListingResponse>?,
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("errors")
    private var errors: ArrayList<Error>?,
    @SerializedName("page")
    private var page: PincodeCodStatusListingPage?,
    @SerializedName("summary")
    private var summary: PincodeCodStatusListingSummary?
) : Parcelable {

    class ParcelCreator: Parcelable.Creator<PincodeCodStatusListingResponse> {
        /**
         * Reads each list as flag, count, then count elements, and uses the count as the initial
         * ArrayList capacity. Data with two entries reads 1,2 followed by two nested encodings. An
         * empty list reads 1,0 and yields an empty ArrayList, while null reads a lone 0 and stays
         * null.
         */
        override fun createFromParcel(source: Parcel): PincodeCodStatusListingResponse {
            return PincodeCodStatusListingResponse(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt().let { count ->
                    ArrayList<PincodeCodStatusListingResponse>(count).apply{
                        repeat(count) { 
                            add(PincodeCodStatusListingResponse.CREATOR.createFromParcel(source))
                        }
                    }
                },
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt().let { count ->
                    ArrayList<Error>(count).apply{
                        repeat(count) { 
                            add(Error.CREATOR.createFromParcel(source))
                        }
                    }
                },
                if (source.readInt() == 0) null else PincodeCodStatusListingPage.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else PincodeCodStatusListingSummary.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PincodeCodStatusListingResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PincodeCodStatusListingResponse> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeCodStatusListingResponse) return false
        if (country != other.country) return false
        if (data != other.data) return false
        if (success != other.success) return false
        if (errors != other.errors) return false
        if (page != other.page) return false
        if (summary != other.summary) return false
        return true
    }

    /**
     * Delegates to ArrayList.hashCode and to the nested page and summary hashCode methods, so the
     * result depends on every element of both lists.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PincodeCodStatusListingResponse(country=$country, data=$data, success=$success, errors=$errors, page=$page, summary=$summary)"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        if (data == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            // The size has to come before the items because the reader needs the count before it
            // calls CREATOR for each element.
            dest.writeInt(data!!.size)
            for (item in data!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (success == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            dest.writeInt(if (success == true) 1 else 0) 
        }
        if (errors == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            dest.writeInt(errors!!.size)
            for (item in errors!!) {
                item.writeToParcel(dest, flags)
            }
        }
        // page and summary write a flag and then their own fields with no count. The reader calls
        // the matching CREATOR only after a nonzero flag, so the nested writeToParcel and CREATOR
        // must agree on their own layout.
        if (page == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            page?.writeToParcel(dest, flags)
        }
        if (summary == null) {
            dest.writeInt(0) 
        } else {
            dest.writeInt(1) 
            summary?.writeToParcel(dest, flags)
        }
    }
}
