/*
 * Wraps one page of product bundle records, each a GetProductBundleCreateResponse, together with a
 * Page value, for Gson decoding and Parcel transport. The list is written as a presence flag, a
 * count and each element's own writeToParcel output, with the Page following behind its own flag.
 * The Creator consumes those values in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class GetProductBundleListingResponse(
    @SerializedName("items")
    var items: ArrayList<GetProductBundleCreateResponse>? = null,

    @SerializedName("page")
    var page: Page? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductBundleListingResponse> = GetProductBundleListingResponseCreator()
    }

    class GetProductBundleListingResponseCreator : Parcelable.Creator<GetProductBundleListingResponse> {
        override fun createFromParcel(parcel: Parcel): GetProductBundleListingResponse {
            return GetProductBundleListingResponse(
                if (parcel.readInt() == 0) null else ArrayList<GetProductBundleCreateResponse>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            GetProductBundleCreateResponse.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                },
                if (parcel.readInt() == 0) null else Page.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<GetProductBundleListingResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(items == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A 0 flag means page was null, and nothing further is written for it.
        if(page == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            page!!.writeToParcel(parcel, flags)
        }
    }

}
