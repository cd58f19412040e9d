/*
 * Holds the icon asset names, texts and a visibility flag for a coupons-and-rewards view, filled
 * by Gson through the serialized names and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the nine fields in the same order, and CREATOR
 * hands the constructor to the platform when an instance is rebuilt.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CouponsAndRewardsViewContent(
    @SerializedName("leftIconAsset")
    val leftIconAsset: String? = "",
    @SerializedName("rightIconAsset")
    val rightIconAsset: String? = "",
    @SerializedName("subTitle")
    val subTitle: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("appliedCoupon")
    val appliedCoupon: String? = "",
    @SerializedName("savedText")
    val savedText: String? = "",
    @SerializedName("collapseText")
    val collapseText: String? = "",
    @SerializedName("MoreText")
    val MoreText: String? = "",
    @SerializedName("visibility")
    val visibility: Boolean? = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, so reordering either side shifts
     * every later value. Kotlin evaluates these arguments left to right, which the two-int
     * visibility read relies on.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Presence flag first, then the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftIconAsset)
        parcel.writeString(rightIconAsset)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(appliedCoupon)
        parcel.writeString(savedText)
        parcel.writeString(collapseText)
        parcel.writeString(MoreText)
        // Presence flag first, then the value
        if (visibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visibility) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponsAndRewardsViewContent> {
        override fun createFromParcel(parcel: Parcel): CouponsAndRewardsViewContent {
            return CouponsAndRewardsViewContent(parcel)
        }

        override fun newArray(size: Int): Array<CouponsAndRewardsViewContent?> {
            return arrayOfNulls(size)
        }

    }
}
