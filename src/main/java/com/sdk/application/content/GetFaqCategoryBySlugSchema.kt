/*
 * Wraps one optional FAQ category, taken from the JSON field "category", so it can travel in an
 * Android Parcel. writeToParcel and the Parcel constructor must stay in step: they use a 0 or 1
 * presence flag, then, only after a 1, the nested category's own fields.
 */
package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetFaqCategoryBySlugSchema(

    @SerializedName("category")
    val category: FAQCategorySchema?=null


):Parcelable{
    // The category is preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else FAQCategorySchema.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested category's fields go straight after the flag, and FAQCategorySchema's
            // Parcel constructor reads them back in that order.
            category.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetFaqCategoryBySlugSchema> {
        override fun createFromParcel(parcel: Parcel): GetFaqCategoryBySlugSchema {
            return GetFaqCategoryBySlugSchema(parcel)
        }

        override fun newArray(size: Int): Array<GetFaqCategoryBySlugSchema?> {
            return arrayOfNulls(size)
        }
    }
}
