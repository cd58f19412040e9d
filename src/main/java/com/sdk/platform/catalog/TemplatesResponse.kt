/*
 * Pairs a ProductTemplate under the JSON key "items" with paging info from Page, and copies both
 * through a Parcel. Each one is written either as a 1 followed by its own content or as a lone 0
 * when null. The Parcel constructor reads the flags and contents in the same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class TemplatesResponse(

    @get:JvmName("getTemplateItemsDt")
    @SerializedName("items")
    var items: ProductTemplate? = null,


    @get:JvmName("getPageDt")
    @SerializedName("page")
    var page: Page? = null

) : Parcelable {

    /**
     * Page is rebuilt through its CREATOR, and each nested read must take in exactly what the
     * matching writeToParcel wrote, or the next field is read from the wrong place.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else ProductTemplate.createFromParcel(parcel),
            if(parcel.readInt()==0) null else Page.CREATOR.createFromParcel(parcel)
    )



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

            if(items==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                items?.writeToParcel(parcel, flags)
            }
            if(page==null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                page?.writeToParcel(parcel, flags)
            }
    }

    companion object CREATOR : Parcelable.Creator<TemplatesResponse> {
        override fun createFromParcel(parcel: Parcel): TemplatesResponse {
            return TemplatesResponse(parcel)
        }

        override fun newArray(size: Int): Array<TemplatesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
