/*
 * Holds a listing action's type string and optional page, with Gson mapping them from the JSON
 * keys "type" and "page". It copies both into an Android Parcel and back. The writer puts the type
 * first, then a presence flag, then the page's data, and the creator reads in that same order.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductListingAction(@SerializedName("type")
                                private val type: String?,
                                @SerializedName("page")
                                val page: ProductListingActionPage?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A 0 flag marks a missing page, so the reader skips the page creator.
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListingAction> {
        override fun createFromParcel(parcel: Parcel): ProductListingAction {
            return ProductListingAction(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProductListingActionPage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductListingAction?> {
            return arrayOfNulls(size)
        }
    }
}
