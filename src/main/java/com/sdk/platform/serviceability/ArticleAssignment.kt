/*
 * Holds two optional strings, level and strategy, that Gson binds to JSON keys. It parcels them
 * for Android by writing and reading both strings in the same order.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ArticleAssignment(
    @SerializedName("level") private var level: String?,
    @SerializedName("strategy") private var strategy: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString carries null itself, so a missing level or strategy comes back as null without a
     * separate flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(level)
        out.writeString(strategy)
    }

    class ArticleAssignmentCreator : Parcelable.Creator<ArticleAssignment> {
        override fun createFromParcel(parcel: Parcel): ArticleAssignment {
            return ArticleAssignment(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ArticleAssignment?> {
            return arrayOfNulls<ArticleAssignment?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleAssignment> = ArticleAssignmentCreator()
    }
}
