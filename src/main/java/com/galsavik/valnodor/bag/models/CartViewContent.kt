/*
 * Holds the server-supplied texts, icon asset names and nested sections that the cart screen
 * displays, and can cross between Android components as a Parcel. Gson fills it from JSON through
 * the key names in the annotations. The secondary constructor and writeToParcel must walk the
 * fields in exactly the same order, because a Parcel has no field names. Strings are written one
 * after another. Each list gets a presence flag, a size and a flag per element, and the disclaimer
 * is written inline at the very end.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Keep annotation stops code shrinking from removing or renaming this class, so Gson's
 * reflection and the parcel round trip still find the fields the annotations describe.
 */
@Keep
data class CartViewContent(
    @SerializedName("addressButton")
    val addressButton: List<AddressButton?>? = listOf(),
    @SerializedName("addressTitle")
    val addressTitle: String? = "",
    @SerializedName("buttonTitle")
    val buttonTitle: String? = "",
    @SerializedName("rewardsErrorText")
    val rewardsErrorText: String = "",

    @SerializedName("checkDeliveryandServiceTitle")
    val checkDeliveryandServiceTitle: String? = "",
    @SerializedName("couponIconAsset")
    val couponIconAsset: String? = "",
    @SerializedName("couponTitle")
    val couponTitle: String? = "",
    @SerializedName("couponsAndRewardsViewContent")
    val couponsAndRewardsViewContent: List<CouponsAndRewardsViewContent?>? = listOf(),
    @SerializedName("deliveryTimeDateText")
    val deliveryTimeDateText: String? = "",
    @SerializedName("deliveyPincodeTitle")
    val deliveyPincodeTitle: String? = "",
    @SerializedName("deliveryPincodePlaceholerder")
    val deliveryPincodePlaceholerder: String? = "",
    @SerializedName("checkPincodeButtonTitle")
    val checkPincodeButtonTitle: String? = "",
    @SerializedName("updatePincodeButtonTitle")
    val updatePincodeButtonTitle: String? = "",
    @SerializedName("headingTitle")
    val headingTitle: String? = "",
    @SerializedName("headingValue")
    val headingValue: String? = "",
    @SerializedName("checkoutBtnText")
    val checkoutBtnText: String? = "",
    @SerializedName("btnTitle")
    val btnTitle: String? = "",
    @SerializedName("leftIconAsset")
    val leftIconAsset: String? = "",
    @SerializedName("offerAppliedIconAsset")
    val offerAppliedIconAsset: String? = "",
    @SerializedName("offerAppliedTitel")
    val offerAppliedTitel: String? = "",
    @SerializedName("outofStockText")
    val outofStockText: String? = "",
    @SerializedName("priceBreakDownViewContent")
    val priceBreakDownViewContent: List<PriceBreakDownViewContent?>? = listOf(),
    @SerializedName("priceText")
    val priceText: String? = "",
    @SerializedName("priceTotalText")
    val priceTotalText: String? = "",
    @SerializedName("priceValue")
    val priceValue: String? = "",
    @SerializedName("productText")
    val productText: String? = "",
    @SerializedName("quantityMinusIconAsset")
    val quantityMinusIconAsset: String? = "",
    @SerializedName("quantityPlusIconAsset")
    val quantityPlusIconAsset: String? = "",
    @SerializedName("rightIconAsset")
    val rightIconAsset: String? = "",
    @SerializedName("showAddQuantityTitle")
    val showAddQuantityTitle: String? = "",
    @SerializedName("showWarningTitle")
    val showWarningTitle: String? = "",
    @SerializedName("subTitle")
    val subTitle: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("totalValue")
    val totalValue: String? = "",
    @SerializedName("userName")
    val userName: String? = "",
    @SerializedName("value")
    val value: String? = "",
    @SerializedName("viewIdentifier")
    val viewIdentifier: String? = "",
    @SerializedName("bpRedemption")
    val bpRedemption: String? = "",
    @SerializedName("bpRedeemed")
    val bpRedeemed: String? = "",
    @SerializedName("bpBenefits")
    val bpBenefits: String? = "",
    @SerializedName("promotion")
    val promotion: String? = "",
    @SerializedName("disclaimer")
    val disclaimer: Disclaimer = Disclaimer()
) : Parcelable {
    // Each list is preceded by a presence flag (0 = null list), then its size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<AddressButton?>().apply {
            // The size is read only after the list flag was 1. A written empty list reads back as
            // 1 then 0 and becomes an empty list, not null, so repeat runs zero times.
            repeat(parcel.readInt()) {
                // Every slot carries its own flag. For example, [a, null] is read as flag 1, size
                // 2, flag 1 with a's fields, then flag 0, which rebuilds a and a null entry in
                // that order.
                add(
                    if (parcel.readInt() == 0) null else
                        AddressButton.CREATOR.createFromParcel(parcel)
                )
            }

        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<CouponsAndRewardsViewContent?>().apply {
            // This uses the same flag, size and element-flag layout as addressButton. It must sit
            // after the six strings read above because writeToParcel writes couponTitle just
            // before this list.
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) null else
                        CouponsAndRewardsViewContent.CREATOR.createFromParcel(parcel)
                )
            }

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
        if (parcel.readInt() == 0) null else mutableListOf<PriceBreakDownViewContent?>().apply {
            // The price breakdown list follows outofStockText, matching the write order. Moving
            // either side alone would shift every later read onto the wrong bytes.
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) null else
                        PriceBreakDownViewContent.CREATOR.createFromParcel(parcel)
                )
            }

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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Disclaimer.CREATOR.createFromParcel(parcel)
    )

    // Writes in declaration order, which the Parcel constructor mirrors. Adding, removing or
    // reordering a property means changing both methods in the same way.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0 with no size, so the reader must not try to read a
        // count in that case.
        if (addressButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count is written so the reader knows how many element flags and bodies
            // follow.
            parcel.writeInt(addressButton!!.size)
            addressButton!!.forEach {
                // Null entries are kept as a 0 flag, not skipped, so list positions survive the
                // round trip.
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(addressTitle)
        parcel.writeString(buttonTitle)
        // rewardsErrorText is a non-null String, so the value written here is never null. That is
        // what lets the constructor's readString() with !! succeed when it reads this slot back.
        parcel.writeString(rewardsErrorText)
        parcel.writeString(checkDeliveryandServiceTitle)
        parcel.writeString(couponIconAsset)
        parcel.writeString(couponTitle)
        // This list is written between couponTitle and deliveryTimeDateText, the same place the
        // constructor reads it.
        if (couponsAndRewardsViewContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponsAndRewardsViewContent!!.size)
            couponsAndRewardsViewContent!!.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(deliveryTimeDateText)
        parcel.writeString(deliveyPincodeTitle)
        parcel.writeString(deliveryPincodePlaceholerder)
        parcel.writeString(checkPincodeButtonTitle)
        parcel.writeString(updatePincodeButtonTitle)
        parcel.writeString(headingTitle)
        parcel.writeString(headingValue)
        parcel.writeString(checkoutBtnText)
        parcel.writeString(btnTitle)
        parcel.writeString(leftIconAsset)
        parcel.writeString(offerAppliedIconAsset)
        parcel.writeString(offerAppliedTitel)
        parcel.writeString(outofStockText)
        // This is the third and last list, placed after outofStockText and before priceText in
        // both directions.
        if (priceBreakDownViewContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceBreakDownViewContent!!.size)
            priceBreakDownViewContent!!.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(priceText)
        parcel.writeString(priceTotalText)
        parcel.writeString(priceValue)
        parcel.writeString(productText)
        parcel.writeString(quantityMinusIconAsset)
        parcel.writeString(quantityPlusIconAsset)
        parcel.writeString(rightIconAsset)
        parcel.writeString(showAddQuantityTitle)
        parcel.writeString(showWarningTitle)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(totalValue)
        parcel.writeString(userName)
        parcel.writeString(value)
        parcel.writeString(viewIdentifier)
        parcel.writeString(bpRedemption)
        parcel.writeString(bpRedeemed)
        parcel.writeString(bpBenefits)
        parcel.writeString(promotion)
        // The disclaimer has no presence flag because the property is non-null. Its fields follow
        // directly, and the constructor passes them straight to Disclaimer.CREATOR as the final
        // read.
        disclaimer.writeToParcel(parcel, flags)
    }

    // Returns 0, which declares no special objects such as file descriptors in the written data.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Android's Parcel
         * machinery looks it up on a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartViewContent> = object : Parcelable.Creator<CartViewContent> {
            // Delegates to the Parcel constructor. The parcel must be positioned at the start of
            // data written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): CartViewContent {
                return CartViewContent(parcel)
            }

            // Returns an array of the requested length with every slot null, for callers that
            // unparcel arrays of this type.
            override fun newArray(size: Int): Array<CartViewContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
