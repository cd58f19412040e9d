/*
 * Describes affiliate order-line details: ids, discounts, quantities, dates, priority flags, a
 * price and nested replacement details, all nullable and mapped by Gson. writeToParcel and
 * createFromParcel must walk the fields in exactly the same order. Strings go through Parcel's own
 * null handling, while each number, flag or nested object is preceded by a presence int.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AffiliateMeta(
    @SerializedName("order_item_id")
    private var orderItemId: String?,
    @SerializedName("channel_order_id")
    private var channelOrderId: String?,
    @SerializedName("employee_discount")
    private var employeeDiscount: Double?,
    @SerializedName("box_type")
        private var boxType: String?,
    @SerializedName("quantity")
        private var quantity: Int?,
    @SerializedName("size_level_total_qty")
    private var sizeLevelTotalQty: Int?,
    @SerializedName("loyalty_discount")
    private var loyaltyDiscount: Double?,
    @SerializedName("replacement_details")
    private var replacementDetails: ReplacementDetails?,
    @SerializedName("channel_shipment_id")
    private var channelShipmentId: String?,
    @SerializedName("marketplace_invoice_id")
    private var marketplaceInvoiceId: String?,
    @SerializedName("due_date")
    private var dueDate: String?,
    @SerializedName("coupon_code")
    private var couponCode: String?,
    @SerializedName("is_priority")
    private var isPriority: Boolean?,
    @SerializedName("is_serial_number_required")
    private var isSerialNumberRequired: Boolean?,
    @SerializedName("fulfilment_priority")
    private var fulfilmentPriority: Int?,
    @SerializedName("customer_selling_price")
    private var customerSellingPrice: Double?
) :Parcelable{
    companion object CREATOR : Parcelable.Creator<AffiliateMeta> {
        override fun createFromParcel(parcel: Parcel): AffiliateMeta {
            // Arguments follow the writer's field order. A mismatch in order or in the
            // presence-int pattern shifts every field after it.
            return AffiliateMeta(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() .let { if (it==0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readInt() .let { if (it==0) null else parcel.readInt() },
                parcel.readInt() .let { if (it==0) null else parcel.readInt() },
                parcel.readInt() .let { if (it==0) null else parcel.readDouble() },
                parcel.readInt() .let { if (it==0) null else ReplacementDetails.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() .let { if (it==0) null else parcel.readInt() != 0 },
                parcel.readInt() .let { if (it==0) null else parcel.readInt() != 0 },
                parcel.readInt() .let { if (it==0) null else parcel.readInt() },
                parcel.readInt() .let { if (it==0) null else parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<AffiliateMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel encodes null strings itself, so the string fields need no presence int.
        parcel.writeString(orderItemId)
        parcel.writeString(channelOrderId)
        // For example, a discount of 12.5 writes int 1 then double 12.5, while a null discount
        // writes only int 0.
        employeeDiscount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        parcel.writeString(boxType)
        // Int fields follow the same scheme: quantity 3 writes 1 then 3. An actual value of 0
        // still reads back as 0, because it sits after the presence 1.
        quantity?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        sizeLevelTotalQty?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        loyaltyDiscount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        // The nested object writes itself right after its presence int.
        // ReplacementDetails.createFromParcel must consume exactly those bytes, or every later
        // field is misread.
        replacementDetails?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        parcel.writeString(channelShipmentId)
        parcel.writeString(marketplaceInvoiceId)
        parcel.writeString(dueDate)
        parcel.writeString(couponCode)
        // Booleans become 1 or 0 after the presence int, which gives three states per flag: null,
        // false and true.
        isPriority?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        isSerialNumberRequired?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        fulfilmentPriority?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // This is the last field written, so nothing is read after the customer selling price.
        customerSellingPrice?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
    }
    override fun describeContents(): Int {
        return 0
    }
}
