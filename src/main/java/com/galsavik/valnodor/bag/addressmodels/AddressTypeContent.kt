/*
 * Carries a title and four address type labels that Gson parses from JSON and that pass between
 * components as a Parcelable. writeToParcel writes the five nullable strings in declaration order,
 * and createFromParcel reads them back by position into the constructor. Reordering or adding a
 * property needs the same change in both methods.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressTypeContent(
    @SerializedName("addressTypeTitle")
    val addressTypeTitle: String? = "",
    @SerializedName("addressType1")
    val addressType1: String? = "",
    @SerializedName("addressType2")
    val addressType2: String? = "",
    @SerializedName("addressType3")
    val addressType3: String? = "",
    @SerializedName("addressType4")
    val addressType4: String? = ""
) : Parcelable {

    /**
     * writeString accepts null and readString returns it again, so a null label comes back as null
     * rather than as the empty-string default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressTypeTitle)
        parcel.writeString(addressType1)
        parcel.writeString(addressType2)
        parcel.writeString(addressType3)
        parcel.writeString(addressType4)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressTypeContent> {
            override fun createFromParcel(parcel: Parcel): AddressTypeContent {
                return AddressTypeContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AddressTypeContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
