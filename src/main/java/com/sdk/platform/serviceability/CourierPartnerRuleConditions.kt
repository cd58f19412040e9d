/*
 * Holds the sixteen optional conditions of a courier partner rule, mapped from JSON by Gson, and
 * copies them through an Android Parcel. Every field is a nested object written the same way: an
 * int flag, 0 for null or 1 for present, followed by that object's own writeToParcel output.
 * createFromParcel reads the fields back in exactly the order writeToParcel writes them. Adding,
 * removing or reordering a field must therefore be done in both methods and in the constructor
 * together.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * This class represents the conditions for a courier partner rule.
 */
data class CourierPartnerRuleConditions(

    @SerializedName("forward") var forward: LocationRule? = null,
    @SerializedName("reverse") var reverse: LocationRule? = null,
    @SerializedName("payment_mode") var paymentMode: StringComparisonOperations? = null,
    @SerializedName("category_ids") var categoryIds: IntComparisonOperations? = null,
    @SerializedName("product_ids") var productIds: IntComparisonOperations? = null,
    @SerializedName("product_tags") var productTags: StringComparisonOperations? = null,
    @SerializedName("zone_ids") var zoneIds: StringComparisonOperations? = null,
    @SerializedName("department_ids") var departmentIds: IntComparisonOperations? = null,
    @SerializedName("brand_ids") var brandIds: IntComparisonOperations? = null,
    @SerializedName("order_place_date") var orderPlaceDate: ArithmeticOperations? = null,
    @SerializedName("store_ids") var storeIds: IntComparisonOperations? = null,
    @SerializedName("store_type") var storeType: StringComparisonOperations? = null,
    @SerializedName("store_tags") var storeTags: StringComparisonOperations? = null,
    @SerializedName("shipment_weight") var shipmentWeight: ArithmeticOperations? = null,
    @SerializedName("shipment_cost") var shipmentCost: ArithmeticOperations? = null,
    @SerializedName("shipment_volumetric_weight") var shipmentVolumetricWeight: ArithmeticOperations? = null

) : Parcelable {
    /**
     * Companion object implementing the Parcelable.Creator interface for CourierPartnerRuleConditions.
     */
    companion object CREATOR : Parcelable.Creator<CourierPartnerRuleConditions> {
        /**
         * Creates a CourierPartnerRuleConditions object from a Parcel.
         */
        override fun createFromParcel(parcel: Parcel): CourierPartnerRuleConditions {
            // parcel.run makes readInt() act on the same Parcel that the nested creators receive
            // as this, so every read advances one shared position.
            return parcel.run {
                // Constructor arguments are positional and evaluated left to right, so each
                // readInt() flag is consumed just before the object it guards. Many positions
                // share a type, such as forward and reverse, so a misordered line still compiles
                // and silently swaps values instead of failing.
                CourierPartnerRuleConditions(
                    if (readInt() == 0) null else LocationRule.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else LocationRule.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else StringComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else IntComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else IntComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else StringComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else StringComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else IntComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else IntComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else ArithmeticOperations.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else IntComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else StringComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else StringComparisonOperations.createFromParcel(this),
                    if (readInt() == 0) null else ArithmeticOperations.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else ArithmeticOperations.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else ArithmeticOperations.CREATOR.createFromParcel(this),
                )
            }
        }

        /**
         * Creates an array of CourierPartnerRuleConditions objects.
         */
        override fun newArray(size: Int): Array<CourierPartnerRuleConditions?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Describes the kinds of special objects contained in this Parcelable.
     */
    override fun describeContents(): Int = 0

    /**
     * Flattens the object to a Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is copied to a local val so the null check smart-casts it, because the
        // property is a var.
        val forward = this.forward
        if (forward == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The nested data must follow the 1 immediately, since the reader calls
            // LocationRule.CREATOR.createFromParcel right after reading that flag.
            forward.writeToParcel(parcel, flags);
        }

        // reverse comes second and has the same type as forward, so only its position tells the
        // two apart when reading.
        val reverse = this.reverse
        if (reverse == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            reverse.writeToParcel(parcel, flags);
        }

        // paymentMode, productTags, zoneIds, storeType and storeTags are
        // StringComparisonOperations, read at positions three, six, seven, twelve and thirteen.
        val paymentMode = this.paymentMode
        if (paymentMode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            paymentMode.writeToParcel(parcel, flags);
        }

        // categoryIds, productIds, departmentIds, brandIds and storeIds are
        // IntComparisonOperations, read at positions four, five, eight, nine and eleven.
        val categoryIds = this.categoryIds
        if (categoryIds == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            categoryIds.writeToParcel(parcel, flags);
        }

        val productIds = this.productIds
        if (productIds == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            productIds.writeToParcel(parcel, flags);
        }

        val productTags = this.productTags
        if (productTags == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            productTags.writeToParcel(parcel, flags);
        }

        val zoneIds = this.zoneIds
        if (zoneIds == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            zoneIds.writeToParcel(parcel, flags);
        }

        val departmentIds = this.departmentIds
        if (departmentIds == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            departmentIds.writeToParcel(parcel, flags);
        }

        val brandIds = this.brandIds
        if (brandIds == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            brandIds.writeToParcel(parcel, flags);
        }

        // orderPlaceDate is the first ArithmeticOperations field, matched by
        // ArithmeticOperations.CREATOR in the tenth reader position.
        val orderPlaceDate = this.orderPlaceDate
        if (orderPlaceDate == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            orderPlaceDate.writeToParcel(parcel, flags);
        }

        val storeIds = this.storeIds
        if (storeIds == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            storeIds.writeToParcel(parcel, flags);
        }

        val storeType = this.storeType
        if (storeType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            storeType.writeToParcel(parcel, flags);
        }

        val storeTags = this.storeTags
        if (storeTags == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            storeTags.writeToParcel(parcel, flags);
        }

        // The last three fields are all ArithmeticOperations, written in the order weight, cost,
        // volumetric weight, which matches the final three reader lines.
        val shipmentWeight = this.shipmentWeight
        if (shipmentWeight == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            shipmentWeight.writeToParcel(parcel, flags);
        }

        // With only shipmentCost set, the parcel holds fourteen 0 flags, then a 1, then
        // shipmentCost's data, then one final 0.
        val shipmentCost = this.shipmentCost
        if (shipmentCost == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            shipmentCost.writeToParcel(parcel, flags);
        }

        // This is the last field written, so the parcel position ends just past this object. That
        // is where an enclosing CourierPartnerRule continues with its sort list.
        val shipmentVolumetricWeight = this.shipmentVolumetricWeight
        if (shipmentVolumetricWeight == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            shipmentVolumetricWeight.writeToParcel(parcel, flags);
        }
    }
}
