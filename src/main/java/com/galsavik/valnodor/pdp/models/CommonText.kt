/*
 * Holds three optional strings and an optional Int, mapped from JSON keys by Gson, and flattens
 * them into an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same
 * order: the three strings first, then the Int.
 */
package com.galsavik.valnodor.pdp.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CommonText(

    @SerializedName("cartAddText") val cartAddText: String? = "",

    @SerializedName("cartAddingText") val cartAddingText: String? = "",

    @SerializedName("outOfStockText") val outOfStockText: String? = "",

    @SerializedName("maximumQuantityForCart") val maximumQuantityForCart: Int? = 0,

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CommonText> {
        override fun createFromParcel(parcel: Parcel): CommonText {
            // The nullable Int is read as a presence flag and then a value. A flag of 0 gives
            // null, and any other flag means the next Int is read.
            return CommonText(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommonText?> {
            return arrayOfNulls(size)
        }
    }
 override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartAddText)
        parcel.writeString(cartAddingText)
        parcel.writeString(outOfStockText)
        // For example, 5 is written as 1 then 5, while null writes only 0, so the reader can tell
        // whether a second Int follows.
        if (maximumQuantityForCart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maximumQuantityForCart)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
