/*
 * Pairs a store id with the articles assigned to that store and parcels both, reusing each
 * article's own parcel format. The store id is written behind a 0/1 presence flag. The article
 * list is written as a flag, a count and then each article inline. The creator reads these back in
 * the same order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptimalLocationAssignedStoresResponse(
    @SerializedName("store_id")
    val storeId: Int? = null,
    @SerializedName("articles")
    val articles : ArrayList<OptimalLocationArticlesResponse>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (storeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        }
        if (articles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With two articles, the parcel holds 1, 2 and then both article bodies back to back.
            // Each article's reader must therefore consume exactly what its writer wrote.
            parcel.writeInt(articles.size)
            for (element in articles) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    class OptimalLocationAssignedStoresResponseCreator : Parcelable.Creator<OptimalLocationAssignedStoresResponse> {
        override fun createFromParcel(source: Parcel) = OptimalLocationAssignedStoresResponse(
            storeId = if (source.readInt() == 0) null else source.readInt(),
            articles = if (source.readInt() == 0) {
                null
            } else {
                val articlesSize = source.readInt()
                ArrayList<OptimalLocationArticlesResponse>(articlesSize).apply {
                    repeat(articlesSize) {
                        // Delegating to the article creator leaves the parcel positioned at the
                        // start of the next article.
                        add(OptimalLocationArticlesResponse.CREATOR.createFromParcel(source))
                    }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<OptimalLocationAssignedStoresResponse>(size)
    }

    companion object {
        /**
         * CREATOR is exposed as a static field so Parcelable readers can rebuild this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OptimalLocationAssignedStoresResponse> = OptimalLocationAssignedStoresResponseCreator()
    }
}
