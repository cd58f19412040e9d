/*
 * Carries a list of CompanyOptIn entries and a Page, filled from JSON through the Gson key names
 * and passed between Android components as a Parcelable. writeToParcel puts each field behind an
 * int presence flag, and the Creator reads the same ints in the same order to rebuild the object,
 * so the writer and the reader must change together.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class GetOptInPlatform(

    @SerializedName("items")
    var items: ArrayList<CompanyOptIn>? = null,

    @SerializedName("page")
    var page: Page? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOptInPlatform> = GetOptInPlatformCreator()
    }

    class GetOptInPlatformCreator : Parcelable.Creator<GetOptInPlatform> {
        override fun createFromParcel(parcel: Parcel): GetOptInPlatform {
            return GetOptInPlatform(
                if (parcel.readInt() == 0) null else ArrayList<CompanyOptIn>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            CompanyOptIn.CREATOR.createFromParcel(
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
        override fun newArray(size: Int): Array<GetOptInPlatform?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Page is written only when present, so a 0 flag leaves nothing for Page.CREATOR to read
        // on the other side.
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page!!.writeToParcel(parcel, flags)
        }
    }
}
