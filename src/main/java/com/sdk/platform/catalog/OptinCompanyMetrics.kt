/*
 * Holds nullable brand and store integers around a company string, with Gson keys, and moves them
 * through a Parcel in brand, company, store order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptinCompanyMetrics(
    @SerializedName("brand")
    var brand: Int?,
    @SerializedName("company")
    var company: String?,
    @SerializedName("store")
    var store: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The null branch writes only the 0 marker and no value after it.
        parcel.run {
            brand?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
        parcel.writeString(company)
        parcel.run {
            store?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptinCompanyMetrics> {
        override fun createFromParcel(parcel: Parcel): OptinCompanyMetrics {
            return OptinCompanyMetrics(parcel)
        }

        override fun newArray(size: Int): Array<OptinCompanyMetrics?> {
            return arrayOfNulls(size)
        }
    }
}
