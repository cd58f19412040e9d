/*
 * Wraps an optional comparison result under the JSON name similars and writes it to a Parcel as a
 * presence flag followed by the nested object's own inline encoding.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductFrequentlyComparedSimilarResponse(
    @SerializedName("similars") private val similars: ProductCompareResponse? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (similars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline rather than through writeParcelable, so reading
            // relies on ProductCompareResponse.CREATOR consuming exactly what this call wrote.
            similars.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFrequentlyComparedSimilarResponse> {
        override fun createFromParcel(parcel: Parcel): ProductFrequentlyComparedSimilarResponse {
            // A 0 flag yields null without calling the nested reader.
            return ProductFrequentlyComparedSimilarResponse(
                if (parcel.readInt() == 0) null else ProductCompareResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductFrequentlyComparedSimilarResponse?> {
            return arrayOfNulls(size)
        }
    }
}
