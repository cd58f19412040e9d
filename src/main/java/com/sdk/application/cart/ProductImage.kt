/*
 * Holds the secure URL, aspect ratio and URL of one image, filled by Gson from the snake_case keys
 * and moved through Android Parcels. Only url is public; the other two fields are used only for
 * parceling, equality and toString.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductImage(
    @SerializedName("secure_url")
    private val secureUrl: String?,
    @SerializedName("aspect_ratio")
    private val aspectRatio: String?,
    @SerializedName("url")
    val url: String?
) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Strings are written in constructor order. writeString accepts null, so no presence markers
     * are needed here, unlike the nullable numbers in the price classes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secureUrl)
        parcel.writeString(aspectRatio)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductImage> {
        override fun createFromParcel(parcel: Parcel): ProductImage {
            return ProductImage(parcel)
        }

        override fun newArray(size: Int): Array<ProductImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductImage) return false

        if (secureUrl != other.secureUrl) return false
        if (aspectRatio != other.aspectRatio) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Each field feeds a 31-multiplier hash, and a null field contributes 0, so the hash stays
     * consistent with equals comparing all three fields.
     */
    override fun hashCode(): Int {
        var result = secureUrl?.hashCode() ?: 0
        result = 31 * result + (aspectRatio?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductImage(secureUrl=$secureUrl, aspectRatio=$aspectRatio, url=$url)"
    }

}
