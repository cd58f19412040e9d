/*
 * Holds a set of optional feature settings that Gson reads from JSON through the serialized names,
 * and that Android carries between components as a Parcelable. writeToParcel handles all ten
 * fields in declaration order. For each one it writes an int presence flag and, when the field is
 * set, the nested object's own parcel data. CommonFeatureCreator reads the same flags in the same
 * order to rebuild the object. The two sides share nothing but the parcel, so their field order
 * must stay identical.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.configuration.ListingPageFeature
import com.sdk.application.configuration.ListingPriceFeature

/**
 * Every field is nullable, so a missing JSON key, or a 0 flag in a parcel, leaves it null;
 * listingPrice and listingPage use types from com.sdk.application.configuration, the rest come
 * from this package.
 */
data class CommonFeature(
    @SerializedName("communication_optin_dialog")
    private val communicationOptinDialog: CommunicationOptinDialogFeature?,
    @SerializedName("deployment_store_selection")
    private val deploymentStoreSelection: DeploymentStoreSelectionFeature?,
    @SerializedName("listing_price")
    private val listingPrice: ListingPriceFeature?,
    @SerializedName("listing_page")
    private val listingPage: ListingPageFeature?,
    @SerializedName("currency")
    private val currency: CurrencyFeature?,
    @SerializedName("revenue_engine")
    private val revenueEngine: RevenueEngineFeature?,
    @SerializedName("feedback")
    private val feedback: FeedbackFeature?,
    @SerializedName("compare_products")
    private val compareProducts: CompareProductsFeature?,
    @SerializedName("reward_points")
    private val rewardPoints: RewardPointsConfig?,
    @SerializedName("international_shipping")
    private val internationalShipping: InternationalShipping?
) : Parcelable {
    /**
     * Zero tells the parcel framework that this object reports no special contents such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0 flag stands for null and a 1 flag for a set field, followed by that field's data. For
     * example, if only currency is set, the parcel gets four 0 ints, a 1, currency's own data,
     * then five 0 ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.communicationOptinDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // let only forwards the parcel; the null check above smart-casts the field, so its
            // writeToParcel can be called directly.
            out.let { this.communicationOptinDialog.writeToParcel(it, flags) }
        }
        if (this.deploymentStoreSelection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.deploymentStoreSelection.writeToParcel(it, flags) }
        }
        if (this.listingPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.listingPrice.writeToParcel(it, flags) }
        }
        if (this.listingPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.listingPage.writeToParcel(it, flags) }
        }
        if (this.currency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.currency.writeToParcel(it, flags) }
        }

        if (this.revenueEngine == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.revenueEngine.writeToParcel(it, flags) }
        }

        if (this.feedback == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.feedback.writeToParcel(it, flags) }
        }

        if (this.compareProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.compareProducts.writeToParcel(it, flags) }
        }

        if (this.rewardPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.rewardPoints.writeToParcel(it, flags) }
        }

        // internationalShipping is written last, so a new field must be appended after it here and
        // in the same place in createFromParcel, or every later read shifts by one field.
        if (this.internationalShipping == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.let { this.internationalShipping.writeToParcel(it, flags) }
        }

    }
    /**
     * The creator holds no state, so the single instance stored in CREATOR serves every read.
     */
    class CommonFeatureCreator : Parcelable.Creator<CommonFeature> {

        override fun createFromParcel(parcel: Parcel): CommonFeature {
            // Named arguments are evaluated in the order written, which is what makes each readInt
            // consume the flag belonging to its field; reordering them would pair flags with the
            // wrong fields.
            return CommonFeature(
                communicationOptinDialog = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Only reached on a nonzero flag; the nested creator reads from the current
                    // position, so the next field's flag is read after whatever it consumes.
                    CommunicationOptinDialogFeature.CREATOR.createFromParcel(parcel)
                },
                deploymentStoreSelection = if (parcel.readInt() == 0) {
                    null
                } else {
                    DeploymentStoreSelectionFeature.CREATOR.createFromParcel(parcel)
                },
                listingPrice = if (parcel.readInt() == 0) {
                    null
                } else {
                    ListingPriceFeature.CREATOR.createFromParcel(parcel)
                },
                listingPage = if (parcel.readInt() == 0) {
                    null
                } else {
                    ListingPageFeature.CREATOR.createFromParcel(parcel)
                },
                currency = if (parcel.readInt() == 0) {
                    null
                } else {
                    CurrencyFeature.CREATOR.createFromParcel(parcel)
                },
                revenueEngine = if (parcel.readInt() == 0) {
                    null
                } else {
                    RevenueEngineFeature.CREATOR.createFromParcel(parcel)
                },
                feedback = if (parcel.readInt() == 0) {
                    null
                } else {
                    FeedbackFeature.CREATOR.createFromParcel(parcel)
                },
                compareProducts = if (parcel.readInt() == 0) {
                    null
                } else {
                    CompareProductsFeature.CREATOR.createFromParcel(parcel)
                },
                rewardPoints = if (parcel.readInt() == 0) {
                    null
                } else {
                    RewardPointsConfig.CREATOR.createFromParcel(parcel)
                },
                internationalShipping = if (parcel.readInt() == 0) {
                    null
                } else {
                    InternationalShipping.CREATOR.createFromParcel(parcel)
                },
            )
        }

        /**
         * Supplies the typed array that the parcel framework fills when it reads arrays of this
         * type; every slot starts null.
         */
        override fun newArray(size: Int): Array<CommonFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonFeature> = CommonFeatureCreator()
    }
}
