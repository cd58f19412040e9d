/*
 * Groups the address form content and the address list content into one object that Gson parses
 * from JSON and that passes between components as a Parcelable. Each part is written as a flag
 * followed by its own parcel data. createFromParcel reads the flags in the same order and relies
 * on each nested CREATOR reading back exactly what the matching writeToParcel wrote.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressViewContent(
    @SerializedName("addressFormViewContent")
    val addressFormViewContent: AddressFormViewContent? = AddressFormViewContent(),
    @SerializedName("addressListViewContent")
    val addressListViewContent: AddressListViewContent? = AddressListViewContent()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested values are prefixed with a presence flag (0 = null, 1 = present)
        if (addressFormViewContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressFormViewContent.writeToParcel(parcel, flags)
        }
        if (addressListViewContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressListViewContent.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressViewContent> {
            override fun createFromParcel(parcel: Parcel): AddressViewContent {
                // Kotlin evaluates arguments left to right, so the form flag and its data are read
                // before the list flag. The != 0 test on the second line is the same check as == 0
                // with the branches swapped.
                return AddressViewContent(
                    if (parcel.readInt() == 0) null else AddressFormViewContent.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) AddressListViewContent.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<AddressViewContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
