/*
 * Holds an optional SlingshotIntegration and an optional list of GCompany, and parcels them in
 * that order. The list is written as a presence flag, then its size, then each element inline.
 * createFromParcel reads the same sequence, so both methods must change together.
 */
package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SlingshotConfigurationDetail(@SerializedName("integration") private var integration: SlingshotIntegration?,
                                        @SerializedName("companies") private var companies: ArrayList<GCompany>?) : Parcelable {

    // Nullable values are written with a leading 0/1 presence flag; lists also carry their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val integration = this.integration
        if (integration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            integration.writeToParcel(parcel, flags)
        }
        val companies = this.companies
        if (companies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size first tells the reader how many GCompany entries to read. An empty
            // list writes 1 then 0, which keeps it distinct from null, which writes a single 0.
            parcel.writeInt(companies.size)
            for (company in companies) {
                company.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlingshotConfigurationDetail> {
        override fun createFromParcel(parcel: Parcel): SlingshotConfigurationDetail {
            // The integration flag is read first because it was written first; the companies flag
            // follows only after the integration's nested bytes.
            val integration = if (parcel.readInt() == 0) null else SlingshotIntegration.createFromParcel(parcel)
            var list: ArrayList<GCompany>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // For example, the ints 1 and 2 produce a list with capacity 2 and exactly two
                // GCompany reads.
                list = ArrayList(size)
                repeat(size) {
                    list.add(GCompany.createFromParcel(parcel))
                }
            }
            // A missing list stays null and is not replaced with an empty one, so null and empty
            // survive the round trip as written.
            return SlingshotConfigurationDetail(integration, list)
        }

        override fun newArray(size: Int): Array<SlingshotConfigurationDetail?> {
            return arrayOfNulls(size)
        }
    }

}
