/*
 * Groups the optional conditions of a store rule, eleven fields in all, and each is a nested
 * Parcelable type. For each field, writeToParcel either writes 1 and then delegates to that
 * value's writeToParcel, or writes only 0. The Parcel constructor reads each flag and calls the
 * matching type's CREATOR only when the flag is nonzero, which consumes that nested payload. The
 * parcel holds no field names, so both methods must keep the same field order and types; a change
 * to one alone shifts every later read.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreRuleConditionSchema(
    @SerializedName("department_ids")
    private var departmentIds: IntComparisonOperations? = null,

    @SerializedName("category_ids")
    private var categoryIds: IntComparisonOperations? = null,

    @SerializedName("brand_ids")
    private var brandIds: IntComparisonOperations? = null,

    @SerializedName("to_location")
    private var toLocation: LocationRule? = null,

    @SerializedName("customer_radius")
    private var customerRadius: CustomerRadiusSchema? = null,

    @SerializedName("store_type")
    private var storeType: StringComparisonOperations? = null,

    @SerializedName("product_tags")
    private var productTags: StringComparisonOperations? = null,

    @SerializedName("product_ids")
    private var productIds: IntComparisonOperations? = null,

    @SerializedName("store_tags")
    private var storeTags: StringComparisonOperations? = null,

    @SerializedName("order_place_date")
    private var orderPlaceDate: ArithmeticOperations? = null,

    @SerializedName("zone_ids")
    private var zoneIds: StringComparisonOperations? = null,

    ) : Parcelable {
    /**
     * For example, if only brandIds is set, the parcel holds 0, 0, 1, the brandIds payload, then
     * eight 0s. The first two fields read as null, the third is rebuilt, and the rest read as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }
            ?.let { IntComparisonOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { IntComparisonOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { IntComparisonOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { LocationRule.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { CustomerRadiusSchema.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { StringComparisonOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { StringComparisonOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { IntComparisonOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { StringComparisonOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { ArithmeticOperations.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { StringComparisonOperations.CREATOR.createFromParcel(parcel) },

        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (departmentIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value was just checked for null, so ?. only satisfies the compiler, which can't
            // smart-cast a mutable property.
            departmentIds?.writeToParcel(parcel, flags)
        }
        if (categoryIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categoryIds?.writeToParcel(parcel, flags)
        }
        if (brandIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brandIds?.writeToParcel(parcel, flags)
        }
        if (toLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses LocationRule.CREATOR at this position, so the type written here must
            // stay in step with the type read there.
            toLocation?.writeToParcel(parcel, flags)
        }
        if (customerRadius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerRadius?.writeToParcel(parcel, flags)
        }
        if (storeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storeType?.writeToParcel(parcel, flags)
        }
        if (productTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productTags?.writeToParcel(parcel, flags)
        }
        if (productIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productIds?.writeToParcel(parcel, flags)
        }
        if (storeTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storeTags?.writeToParcel(parcel, flags)
        }
        if (orderPlaceDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // orderPlaceDate is the only field written through ArithmeticOperations, and it is
            // read back with the same creator in tenth position.
            orderPlaceDate?.writeToParcel(parcel, flags)
        }
        if (zoneIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zoneIds?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreRuleConditionSchema> {
        override fun createFromParcel(parcel: Parcel): StoreRuleConditionSchema {
            return StoreRuleConditionSchema(parcel)
        }

        /**
         * The caller fills the returned array; every slot starts as null.
         */
        override fun newArray(size: Int): Array<StoreRuleConditionSchema?> {
            return arrayOfNulls(size)
        }
    }
}
