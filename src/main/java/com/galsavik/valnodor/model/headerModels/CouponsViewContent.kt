/*
 * Holds the text labels of a coupon-entry view, such as its title, placeholder, button texts and
 * error message. Gson fills it from JSON by field name, and as a Parcelable it can also be passed
 * between Android components. The Parcel constructor reads the strings back in the order
 * writeToParcel writes them, and CREATOR lets the platform rebuild the object.
 */
package com.galsavik.valnodor.model.headerModels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.data.CommonBean

@Keep
data class CouponsViewContent(

    @field:SerializedName("headingTitle")
    val headingTitle: String? = "",

    @field:SerializedName("checkCouponCode")
    val checkCouponCode: String? = "",

    @field:SerializedName("placeholderText")
    val placeholderText: String? = "",

    @field:SerializedName("buttonText")
    val buttonText: String? = "",

    @field:SerializedName("applyButtonText")
    val applyButtonText: String? = "",

    @field:SerializedName("errorMessage")
    val errorMessage: String? = "",

    @field:SerializedName("selectFromApplicable")
    val selectFromApplicable: String? = "",

    @field:SerializedName("moreText")
    val moreText: String? = "",

    @field:SerializedName("collapseText")
    val collapseText: String? = ""

) : CommonBean(), Parcelable {
    /**
     * Reads the nine strings by position, so the order must match writeToParcel exactly; adding or
     * moving a property in only one place shifts every later value. A null that was written is
     * read back as null.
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
        parcel.readString()
    ) {
    }

    /**
     * flags is not used, since every property is a plain string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headingTitle)
        parcel.writeString(checkCouponCode)
        parcel.writeString(placeholderText)
        parcel.writeString(buttonText)
        parcel.writeString(applyButtonText)
        parcel.writeString(errorMessage)
        parcel.writeString(selectFromApplicable)
        parcel.writeString(moreText)
        parcel.writeString(collapseText)
    }

    /**
     * Zero means this parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds this creator by the name CREATOR; newArray only allocates an array of
     * nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<CouponsViewContent> {
        override fun createFromParcel(parcel: Parcel): CouponsViewContent {
            return CouponsViewContent(parcel)
        }

        override fun newArray(size: Int): Array<CouponsViewContent?> {
            return arrayOfNulls(size)
        }
    }
}
