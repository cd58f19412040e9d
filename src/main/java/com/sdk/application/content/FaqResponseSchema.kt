package com.sdk.application.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Represents the schema for a response listing FAQs.
 *
 * This data class contains a list of FaqSchema objects that represent each Faq.
 *
 * @param faqs An optional list of FaqSchema objects representing each Faq.
 */
data class FaqResponseSchema(
    @SerializedName("faqs")
    val faqs: ArrayList<FaqSchema>? = null
): Parcelable {
    // The list is preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // Reads exactly the number of FaqSchema entries that writeToParcel recorded.
            val size = parcel.readInt()
            ArrayList<FaqSchema>(size).apply {
                repeat(size) { add(FaqSchema.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    /**
     * A null list writes only 0. Otherwise it writes 1, the count, then each FaqSchema inline.
     * Empty and null lists therefore stay distinct after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (faqs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(faqs.size)
            for (schema in faqs) {
                schema.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqResponseSchema> {
        override fun createFromParcel(parcel: Parcel): FaqResponseSchema {
            return FaqResponseSchema(parcel)
        }

        override fun newArray(size: Int): Array<FaqResponseSchema?> {
            return arrayOfNulls(size)
        }
    }
}
