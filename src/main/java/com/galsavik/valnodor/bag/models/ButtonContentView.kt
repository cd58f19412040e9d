/*
 * Holds the button and price texts of a content view, filled by Gson from JSON and passed between
 * Android components as a Parcelable. All seven fields are nullable strings, so writeToParcel
 * writes them directly without presence flags, and createFromParcel reads them back in the same
 * order.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ButtonContentView(
    @SerializedName("checkoutBtnText")
    val checkoutBtnText: String? = "",
    @SerializedName("headingTitle")
    val headingTitle: String? = "",
    @SerializedName("headingValue")
    val headingValue: String? = "",
    @SerializedName("btnTitle")
    val btnTitle: String? = "",
    @SerializedName("priceTitle")
    val priceTitle: String? = "",
    @SerializedName("priceValue")
    val priceValue: String? = "",
    @SerializedName("viewIdentifier")
    val viewIdentifier: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ButtonContentView> {
        override fun createFromParcel(parcel: Parcel): ButtonContentView {
            return ButtonContentView(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ButtonContentView?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This order must match the constructor argument order in createFromParcel; swapping two
     * writes would swap fields such as priceTitle and priceValue on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkoutBtnText)
        parcel.writeString(headingTitle)
        parcel.writeString(headingValue)
        parcel.writeString(btnTitle)
        parcel.writeString(priceTitle)
        parcel.writeString(priceValue)
        parcel.writeString(viewIdentifier)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
