/*
 * Defines a data class that Gson fills from JSON by the serialized names and that Android can pass
 * between components as a Parcelable. It holds twenty-four nullable strings and one nullable list
 * of nullable DescriptionDetail items. The parcel constructor and writeToParcel share a fixed
 * layout: nine strings, then the list block, then fifteen strings. Adding, removing or reordering
 * a field means changing both in step, or every later value is read from the wrong slot.
 */
package com.galsavik.valnodor.pdp.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson's reflection-based
 * mapping needs.
 */
@Keep
data class PdpViewContent(
    @SerializedName("buttonText") val buttonText: String? = "",
    @SerializedName("changeButtonText") val changeButtonText: String? = "",
    @SerializedName("codeText") val codeText: String? = "",
    @SerializedName("copyIconAssest") val copyIconAssest: String? = "",
    @SerializedName("couponBackgroundIconAssest") val couponBackgroundIconAssest: String? = "",
    @SerializedName("couponIconAssest") val couponIconAssest: String? = "",
    @SerializedName("deliveryButtonText") val deliveryButtonText: String? = "",
    @SerializedName("deliveryText") val deliveryText: String? = "",
    @SerializedName("sameDateDeliveryText") val sameDateDeliveryText: String? = "",
    @SerializedName("descriptionDetails") val descriptionDetails: List<DescriptionDetail?>? = listOf(),
    @SerializedName("inclusiveTaxText") val inclusiveTaxText: String? = "",
    @SerializedName("leftProductText") val leftProductText: String? = "",
    @SerializedName("nonServicableText") val nonServicableText: String? = "",
    @SerializedName("placeholderText") val placeholderText: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("unWishListIconAssest") val unWishListIconAssest: String? = "",
    @SerializedName("validTillText") val validTillText: String? = "",
    @SerializedName("viewDetialText") val viewDetialText: String? = "",
    @SerializedName("viewFullText") val viewFullText: String? = "",
    @SerializedName("viewIdentifier") val viewIdentifier: String? = "",
    @SerializedName("viewLessText") val viewLessText: String? = "",
    @SerializedName("wishListIconAssest") val wishListIconAssest: String? = "",
    @SerializedName("zoomIconAssest") val zoomIconAssest: String? = "",
    @SerializedName("disclaimerTitle") val disclaimerTitle: String? = "",
    @SerializedName("disclaimerDescription") val disclaimerDescription: String? = ""
) : Parcelable {
    // Reads values in exactly the order writeToParcel writes them. A null string written earlier
    // comes back as null here.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // list presence flag, then size, then a presence flag before each element
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // List calls this block for index 0 up to size minus one in order, so each element's
            // flag is read just before its body. For example, the list [a, null] is written as 1,
            // 2, 1, then a's data, then 0.
            if (parcel.readInt() == 0) null else DescriptionDetail.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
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

    // The secondary constructor reads this layout back one field at a time.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeString(changeButtonText)
        parcel.writeString(codeText)
        parcel.writeString(copyIconAssest)
        parcel.writeString(couponBackgroundIconAssest)
        parcel.writeString(couponIconAssest)
        parcel.writeString(deliveryButtonText)
        parcel.writeString(deliveryText)
        parcel.writeString(sameDateDeliveryText)
        val descriptionDetails = this.descriptionDetails
        if (descriptionDetails == null) {
            // A null list writes only this 0 and no size, so the reader must check the flag before
            // it reads a size.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(descriptionDetails.size)
            for (detail in descriptionDetails) {
                if (detail == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The element writes its own fields in place, and DescriptionDetail.CREATOR
                    // reads them back. The flags are passed on unchanged.
                    detail.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(inclusiveTaxText)
        parcel.writeString(leftProductText)
        parcel.writeString(nonServicableText)
        parcel.writeString(placeholderText)
        parcel.writeString(title)
        parcel.writeString(unWishListIconAssest)
        parcel.writeString(validTillText)
        parcel.writeString(viewDetialText)
        parcel.writeString(viewFullText)
        parcel.writeString(viewIdentifier)
        parcel.writeString(viewLessText)
        parcel.writeString(wishListIconAssest)
        parcel.writeString(zoomIconAssest)
        parcel.writeString(disclaimerTitle)
        parcel.writeString(disclaimerDescription)
    }

    override fun describeContents(): Int {
        // Zero means the contents declare no special objects such as file descriptors.
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field. Android looks up that
    // field to rebuild instances.
    companion object CREATOR : Parcelable.Creator<PdpViewContent> {
        override fun createFromParcel(parcel: Parcel): PdpViewContent {
            return PdpViewContent(parcel)
        }

        override fun newArray(size: Int): Array<PdpViewContent?> {
            // The array starts as all nulls, and the caller fills in the entries.
            return arrayOfNulls(size)
        }
    }
}
