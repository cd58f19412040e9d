/*
 * Holds six delivery-field error texts that Gson reads from JSON by their SerializedName keys and
 * that travel between Android components as a Parcelable. The CREATOR rebuilds an instance by
 * reading the strings back in the exact order writeToParcel wrote them.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryFieldsErrorMessageContent(
    @SerializedName("errorMessage1")
    val errorMessage1: String? = "",
    @SerializedName("errorMessage2")
    val errorMessage2: String? = "",
    @SerializedName("errorMessage3")
    val errorMessage3: String? = "",
    @SerializedName("errorMessage4")
    val errorMessage4: String? = "",
    @SerializedName("errorMessage5")
    val errorMessage5: String? = "",
    @SerializedName("errorMessage6")
    val errorMessage6: String? = ""
) : Parcelable {

    /**
     * If a field is added, it needs a write here and a readString at the same position in
     * createFromParcel. Otherwise every later value shifts by one; for example, errorMessage5
     * would be read into errorMessage6.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage1)
        parcel.writeString(errorMessage2)
        parcel.writeString(errorMessage3)
        parcel.writeString(errorMessage4)
        parcel.writeString(errorMessage5)
        parcel.writeString(errorMessage6)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryFieldsErrorMessageContent> {
        override fun createFromParcel(parcel: Parcel): DeliveryFieldsErrorMessageContent {
            return DeliveryFieldsErrorMessageContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework then
         * fills.
         */
        override fun newArray(size: Int): Array<DeliveryFieldsErrorMessageContent?> {
            return arrayOfNulls(size)
        }
    }
}
