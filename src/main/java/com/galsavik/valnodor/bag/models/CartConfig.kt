/*
 * Holds the cart screen's display configuration as parsed from JSON by Gson through the serialized
 * names, and carries it between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two must change together. Nullable lists and headers get a presence flag before their data,
 * while the coupon and OTP dialog contents are written directly with no flag.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galsavik.valnodor.model.headerModels.CouponsViewContent
import com.galsavik.valnodor.model.headerModels.DialogViewContent
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

@Keep
data class CartConfig(
        @SerializedName("buttonContentView")
        val buttonContentView: List<ButtonContentView>? = emptyList(),

        @SerializedName("cartViewContent")
        val cartViewContent: List<CartViewContent>? = emptyList(),

        @SerializedName("emptyBagViewContent")
        val emptyBagViewContent: List<EmptyBagViewContent>? = emptyList(),

        @SerializedName("headerViewContentDetails")
        val headerViewContentDetails: ValnodorHeader? = ValnodorHeader(),

        @SerializedName("couponsheaderViewContentDetails")
        val couponsheaderViewContentDetails: ValnodorHeader? = ValnodorHeader(),

        @SerializedName("removeItemViewContent")
        val removeItemViewContent: List<RemoveItemViewContent>? = emptyList(),

        @SerializedName("couponsViewContent")
        val couponsViewContent: CouponsViewContent = CouponsViewContent(),

        @SerializedName("otpDailogContent")
        val otpDialogContent: DialogViewContent = DialogViewContent()

) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null), lists also by their size
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ButtonContentView.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { CartViewContent.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { EmptyBagViewContent.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else ValnodorHeader.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ValnodorHeader.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { RemoveItemViewContent.CREATOR.createFromParcel(parcel) },
            CouponsViewContent.CREATOR.createFromParcel(parcel),
            DialogViewContent.CREATOR.createFromParcel(parcel)
    )

    /**
     * Each nested item writes itself with the same flags, so its own writeToParcel and CREATOR
     * must mirror each other for the stream to stay aligned. A null list writes just 0, and an
     * empty list writes 1 then 0, so the reader restores an empty list rather than null. A list of
     * two buttons writes 1, 2, then the data of both buttons.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (buttonContentView == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(buttonContentView.size)
            buttonContentView.forEach { it.writeToParcel(parcel, flags) }
        }
        if (cartViewContent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(cartViewContent.size)
            cartViewContent.forEach { it.writeToParcel(parcel, flags) }
        }
        if (emptyBagViewContent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(emptyBagViewContent.size)
            emptyBagViewContent.forEach { it.writeToParcel(parcel, flags) }
        }
        // Headers are single objects, so only the presence flag comes before their data, with no
        // size.
        if (headerViewContentDetails == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            headerViewContentDetails.writeToParcel(parcel, flags)
        }
        if (couponsheaderViewContentDetails == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            couponsheaderViewContentDetails.writeToParcel(parcel, flags)
        }
        if (removeItemViewContent == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(removeItemViewContent.size)
            removeItemViewContent.forEach { it.writeToParcel(parcel, flags) }
        }
        // These two properties are non-null, so they are written without a flag, and the
        // constructor reads them unconditionally as the last two entries.
        couponsViewContent.writeToParcel(parcel, flags)
        otpDialogContent.writeToParcel(parcel, flags)
    }

    /**
     * Returning 0 reports that the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the static CREATOR field when it rebuilds a CartConfig
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartConfig> {
        override fun createFromParcel(parcel: Parcel): CartConfig {
            return CartConfig(parcel)
        }

        /**
         * The array starts filled with nulls for the caller to fill in.
         */
        override fun newArray(size: Int): Array<CartConfig?> {
            return arrayOfNulls(size)
        }
    }

}
