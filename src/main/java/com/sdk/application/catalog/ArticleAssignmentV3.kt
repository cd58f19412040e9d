/*
 * Carries two optional strings, strategy and level, read from JSON by Gson and passed through
 * Parcels.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ArticleAssignmentV3(
        @SerializedName("strategy")
        val strategy: String? = null,

        @SerializedName("level")
        val level: String? = null
) : Parcelable {
        /**
         * Reads the strings in the same order writeToParcel writes them. No presence flags are
         * needed, because readString returns null where a null was written.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

                parcel.writeString(strategy)

                parcel.writeString(level)

        }

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ArticleAssignmentV3> = object : Parcelable.Creator<ArticleAssignmentV3> {
                        override fun createFromParcel(parcel: Parcel): ArticleAssignmentV3 =
                                ArticleAssignmentV3(parcel)

                        override fun newArray(size: Int) = arrayOfNulls<ArticleAssignmentV3>(size)
                }
        }
}
