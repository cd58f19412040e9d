/*
 * Holds the labels, icon asset names and two nested button views for the address list screen. Gson
 * fills it from JSON through the SerializedName keys, and it passes between Android components as
 * a Parcelable. writeToParcel flattens the ten properties in declaration order.
 * CREATOR.createFromParcel reads them back in that same order, straight into the constructor
 * arguments, so the two methods must always change together.
 */
package com.galsavik.valnodor.bag.addressmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressListViewContent(
    @SerializedName("addAddressbtnTitle")
    val addAddressbtnTitle: String? = "",
    @SerializedName("deliverAddressbtnTitle")
    val deliverAddressbtnTitle: String? = "",
    @SerializedName("defaultText")
    val defaultText: String? = "",
    @SerializedName("defaultaddressTitle")
    val defaultaddressTitle: String? = "",
    @SerializedName("deleteIconAsset")
    val deleteIconAsset: String? = "",
    @SerializedName("editIconAsset")
    val editIconAsset: String? = "",
    @SerializedName("firstButtonView")
    val firstButtonView: FirstButtonView? = FirstButtonView(),
    @SerializedName("otherAddressTitle")
    val otherAddressTitle: String? = "",
    @SerializedName("secondButtonView")
    val secondButtonView: SecondButtonView? = SecondButtonView(),
    @SerializedName("title")
    val title: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addAddressbtnTitle)
        parcel.writeString(deliverAddressbtnTitle)
        parcel.writeString(defaultText)
        parcel.writeString(defaultaddressTitle)
        parcel.writeString(deleteIconAsset)
        parcel.writeString(editIconAsset)
        // Nested values are prefixed with a presence flag (0 = null, 1 = present)
        if (firstButtonView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested view appends its own fields right here, so its data sits between
            // editIconAsset and otherAddressTitle in the parcel.
            firstButtonView.writeToParcel(parcel, flags)
        }
        parcel.writeString(otherAddressTitle)
        if (secondButtonView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondButtonView.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressListViewContent> {
            // Reading relies on position alone: the six strings, the flag and the button view must
            // come in exactly the order writeToParcel used.
            override fun createFromParcel(parcel: Parcel): AddressListViewContent {
                return AddressListViewContent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else FirstButtonView.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) SecondButtonView.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AddressListViewContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
