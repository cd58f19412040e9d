/*
 * Carries three placeholder strings, for two address fields and one contact field, mapped from
 * JSON and parcelled as three consecutive strings.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlaceHolderContactFieldsContent(

    @SerializedName("addressField2")
    val addressField2: String? = "",

    @SerializedName("addressField3")
    val addressField3: String? = "",

    @SerializedName("contactField1")
    val contactField1: String? = ""

) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here is the wire format: addressField2, addressField3, contactField1. writeString
     * accepts null, so null fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(addressField2)
            writeString(addressField3)
            writeString(contactField1)
        }
    }

    class PlaceHolderContactFieldsContentCreator : Parcelable.Creator<PlaceHolderContactFieldsContent> {
        override fun createFromParcel(parcel: Parcel): PlaceHolderContactFieldsContent? {
            // Arguments are positional and must follow the write order; swapping two readString
            // calls would silently exchange field values instead of failing.
            return PlaceHolderContactFieldsContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlaceHolderContactFieldsContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceHolderContactFieldsContent> =
            PlaceHolderContactFieldsContentCreator()
    }
}
