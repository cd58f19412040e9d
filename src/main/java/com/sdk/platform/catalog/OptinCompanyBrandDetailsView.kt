/*
 * Wraps a list of CompanyBrandDetail items and a Page and passes them through a Parcel, with Gson
 * keys for JSON. writeToParcel puts a presence marker before the list and before the page, then
 * hands each element to its own writeToParcel. The Parcel constructor reverses this with each
 * type's CREATOR.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class OptinCompanyBrandDetailsView(
    @SerializedName("items")
    var items: ArrayList<CompanyBrandDetail>?,
    @SerializedName("page")
    var page: Page?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // Items are read one after another from the same parcel, so each element must consume
            // exactly what its writeToParcel wrote, or the page read that follows goes out of
            // step.
            if (readInt() != 0) ArrayList<CompanyBrandDetail>().apply {
                (0 until readInt()).mapTo(this@apply) { CompanyBrandDetail.CREATOR.createFromParcel(parcel) }
            } else null
        },
        parcel.readInt().let {
            if (it == 0) null else Page.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            items?.let {
                writeInt(1)
                writeInt(it.size)
                it.map { it.writeToParcel(parcel, flags) }
            } ?: writeInt(0)
        }
        parcel.run {
            page?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptinCompanyBrandDetailsView> {
        override fun createFromParcel(parcel: Parcel): OptinCompanyBrandDetailsView {
            return OptinCompanyBrandDetailsView(parcel)
        }

        override fun newArray(size: Int): Array<OptinCompanyBrandDetailsView?> {
            return arrayOfNulls(size)
        }
    }
}
