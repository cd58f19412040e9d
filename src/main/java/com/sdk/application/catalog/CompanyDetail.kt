/*
 * Holds a company name and an optional numeric id from JSON, and parcels the name first and then
 * the id as a presence marker plus value.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyDetail(

    @SerializedName("name")
    private var name: String?,

    @SerializedName("id")
    private var id: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // a leading 0 marks null, 1 is followed by the value
        val detailId = this.id
        if (detailId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: id 42 writes 1 then 42, while a null id writes only 0, which leaves one int
            // in place of two.
            parcel.writeInt(detailId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyDetail> {
            override fun createFromParcel(parcel: Parcel): CompanyDetail {
                return CompanyDetail(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CompanyDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
