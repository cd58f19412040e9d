/*
 * Describes one invoice line, including a nested plan and period, with fields mapped by Gson, and
 * moves it through an Android Parcel. writeToParcel emits each field in declaration order: strings
 * directly, and the other nullable values behind an int flag. The private Parcel constructor reads
 * them back in exactly that sequence. The nested plan and period write themselves into the same
 * parcel and are rebuilt through their own CREATOR, so their layouts must stay in step with this
 * one.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceItems(
    @SerializedName("_id")
    private var id: String?,

    @SerializedName("currency")
    private var currency: String?,

    @SerializedName("plan")
    private var plan: InvoiceItemsPlan?,

    @SerializedName("name")
    private var name: String?,

    @SerializedName("quantity")
    private var quantity: Int?,

    @SerializedName("description")
    private var description: String?,

    @SerializedName("period")
    private var period: InvoiceItemsPeriod?,

    @SerializedName("unit_amount")
    private var unitAmount: Double?,

    @SerializedName("amount")
    private var amount: Double?,

    @SerializedName("type")
    private var type: String?,

    @SerializedName("invoice_id")
    private var invoiceId: String?,

    @SerializedName("created_at")
    private var createdAt: String?,

    @SerializedName("modified_at")
    private var modifiedAt: String?
) : Parcelable {
    // Nullable non-string fields are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // Any flag other than 0 counts as present, so after a 1 the plan's own fields are read
            // straight from the current parcel position.
            if (it == 0) null else InvoiceItemsPlan.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else InvoiceItemsPeriod.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * For example, a null plan and a quantity of 3 give the sequence id, currency, 0, name, 1, 3,
     * description, and so on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(currency)
        if (plan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The plan is written inline, with no class name or length prefix, so the reader
            // relies on the flag and on InvoiceItemsPlan reading back what it writes here.
            plan!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity!!.toInt())
        }
        parcel.writeString(description)
        if (period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline in the same way as the plan, so the reader expects
            // InvoiceItemsPeriod's two strings right after the flag.
            period!!.writeToParcel(parcel, flags)
        }
        if (unitAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(unitAmount!!)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
        parcel.writeString(type)
        parcel.writeString(invoiceId)
        parcel.writeString(createdAt)
        parcel.writeString(modifiedAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvoiceItems> {
        override fun createFromParcel(parcel: Parcel): InvoiceItems = InvoiceItems(parcel)

        override fun newArray(size: Int): Array<InvoiceItems?> = arrayOfNulls(size)
    }
}
