/*
 * Carries one order line item's amounts, quantity, size, files, metadata and payment methods,
 * filled from JSON by Gson through the SerializedName keys, and moves it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay exact mirrors:
 * fields go in constructor order, most nullable fields get a leading int flag (0 for null, 1 for
 * present), and both lists and the map carry an element count before their entries. Any added,
 * removed or reordered property needs the same change at the same position in both methods, or
 * every later read is misaligned.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so other code cannot read the values through getters, but the
 * generated equals, hashCode and toString still include all of them.
 */
data class OpenApiOrderItem(
    @SerializedName("cashback_applied")
    private val cashbackApplied: Double?,
    @SerializedName("quantity")
    private val quantity: Int?,
    @SerializedName("size")
    private val size: String?,
    @SerializedName("coupon_effective_discount")
    private val couponEffectiveDiscount: Double?,
    @SerializedName("amount_paid")
    private val amountPaid: Double?,
    @SerializedName("delivery_charges")
    private val deliveryCharges: Double?,
    @SerializedName("price_marked")
    private val priceMarked: Double?,
    @SerializedName("files")
    private val files: ArrayList<OpenApiFiles>?,
    @SerializedName("meta")
    private val meta: CartItemMeta?,
    @SerializedName("extra_meta")
    private val extraMeta: HashMap<String, Any>?,
    @SerializedName("product_id")
    private val productId: Int?,
    @SerializedName("loyalty_discount")
    private val loyaltyDiscount: Double?,
    @SerializedName("discount")
    private val discount: Double?,
    @SerializedName("price_effective")
    private val priceEffective: Double?,
    @SerializedName("payment_methods")
    private val paymentMethods: ArrayList<MultiTenderPaymentMethod>?,
    @SerializedName("employee_discount")
    private val employeeDiscount: Double?,
    @SerializedName("cod_charges")
    private val codCharges: Double?
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<OpenApiOrderItem> {
        override fun createFromParcel(parcel: Parcel): OpenApiOrderItem {
            return OpenApiOrderItem(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    // The count is read only when the flag was 1. An empty list is written as 1
                    // then 0, so it comes back empty, not null.
                    val count = parcel.readInt()
                    ArrayList<OpenApiFiles>(count).apply {
                        repeat(count) {
                            // Each element reads its own fields from the same parcel, so
                            // OpenApiFiles' write and read order must match as well.
                            add(OpenApiFiles.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else CartItemMeta.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    // keys and values are stored as read, nulls included
                    val map = HashMap<String?, Any?>(count)
                    repeat(count) {
                        // readValue uses this class's class loader to rebuild values that
                        // writeValue stored with a type tag, such as Parcelables. A repeated key
                        // would overwrite the earlier one, but the map that was written has unique
                        // keys.
                        map[parcel.readString()] = parcel.readValue(OpenApiOrderItem::class.java.classLoader)
                    }
                    // The cast is not checked at runtime, so the entries are never inspected.
                    @Suppress("UNCHECKED_CAST")
                    map as HashMap<String, Any>
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<MultiTenderPaymentMethod>(count).apply {
                        repeat(count) {
                            add(MultiTenderPaymentMethod.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )

        }

        /**
         * Arrays start filled with nulls. The platform fills them in when it unparcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<OpenApiOrderItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // apply makes the parcel the receiver, so the bare writeInt and writeDouble calls write to
        // it.
        parcel.apply {
            if (cashbackApplied == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(cashbackApplied)
            }
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity)
            }
            // size is the only nullable field with no flag. writeString records null itself, and
            // readString returns it as null.
            writeString(size)
            if (couponEffectiveDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(couponEffectiveDiscount)
            }
            if (amountPaid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amountPaid)
            }
            if (deliveryCharges == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(deliveryCharges)
            }
            if (priceMarked == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(priceMarked)
            }
            if (files == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before the elements so the reader knows how many elements
                // follow.
                writeInt(files.size)
                for (file in files) {
                    file.writeToParcel(parcel, flags)
                }
            }
            if (meta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                meta.writeToParcel(parcel, flags)
            }
            if (extraMeta == null) {
                // The parcel qualifier here points at the same receiver that apply already
                // provides.
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(extraMeta.size)
                // HashMap iteration order is not fixed, but the reader inserts into a new map, so
                // the order does not matter.
                for ((key, value) in extraMeta) {
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
            if (productId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productId)
            }
            if (loyaltyDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(loyaltyDiscount)
            }
            if (discount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(discount)
            }
            if (priceEffective == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(priceEffective)
            }
            if (paymentMethods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // As with files, an empty paymentMethods list still writes flag 1 and count 0.
                writeInt(paymentMethods.size)
                for (method in paymentMethods) {
                    method.writeToParcel(parcel, flags)
                }
            }
            if (employeeDiscount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(employeeDiscount)
            }
            // codCharges is written last and is read as the final constructor argument. Anything
            // appended after it must be appended to the reader too.
            if (codCharges == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(codCharges)
            }
        }
    }

}
