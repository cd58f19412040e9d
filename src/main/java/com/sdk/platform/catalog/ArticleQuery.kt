package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class ArticleQuery : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArticleQuery> {
        override fun createFromParcel(parcel: Parcel): ArticleQuery {
            return ArticleQuery()
        }

        override fun newArray(size: Int): Array<ArticleQuery?> {
            return arrayOfNulls(size)
        }
    }
}
