/*
 * Carries a product image's secure URL, plain URL and aspect ratio, filled from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductImage(

    @SerializedName("secure_url")
    var secureUrl: String?,

    @SerializedName("url")
    var url: String?,

    @SerializedName("aspect_ratio")
    var aspectRatio: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(secureUrl)
        parcel.writeString(url)
        parcel.writeString(aspectRatio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductImage> {
        override fun createFromParcel(parcel: Parcel): ProductImage {
            // The three strings are read back in the order writeToParcel wrote them. Because all
            // three are strings, swapping two lines here would not fail but would quietly mix up
            // the values, such as url and secureUrl.
            return ProductImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductImage?> {
            return arrayOfNulls(size)
        }
    }
}
