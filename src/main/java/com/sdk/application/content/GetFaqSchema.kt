/*
 * Holds an optional list of FAQs from the JSON field "faqs" and carries it across Android Parcels.
 * Writing puts a 0/1 presence flag first, then the count and each FaqSchema in turn. The Parcel
 * constructor reads them back in exactly that order, so both sides must change together.
 */
package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetFaqSchema(
    @SerializedName("faqs")
    val faqs: ArrayList<FaqSchema>? = null
):Parcelable {
    // The list is preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<FaqSchema>(size).apply {
                repeat(size) { add(FaqSchema.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (faqs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets the reader size its list: two FAQs write 1, 2, then two FaqSchema
            // records, while an empty list writes 1, 0.
            parcel.writeInt(faqs.size)
            for (schema in faqs) {
                schema.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetFaqSchema> {
        override fun createFromParcel(parcel: Parcel): GetFaqSchema {
            return GetFaqSchema(parcel)
        }

        override fun newArray(size: Int): Array<GetFaqSchema?> {
            return arrayOfNulls(size)
        }
    }
}
