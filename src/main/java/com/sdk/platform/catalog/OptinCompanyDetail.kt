/*
 * Describes a company by business type, company type, name and uid with Gson keys, and parcels the
 * three strings in order followed by the uid.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptinCompanyDetail(
    @SerializedName("business_type")
    var businessType: String?,
    @SerializedName("company_type")
    var companyType: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("uid")
    var uid: Int?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, so any reordering there must be
     * mirrored here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessType)
        parcel.writeString(companyType)
        parcel.writeString(name)
        parcel.run {
            uid?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptinCompanyDetail> {
        override fun createFromParcel(parcel: Parcel): OptinCompanyDetail {
            return OptinCompanyDetail(parcel)
        }

        override fun newArray(size: Int): Array<OptinCompanyDetail?> {
            return arrayOfNulls(size)
        }
    }
}
