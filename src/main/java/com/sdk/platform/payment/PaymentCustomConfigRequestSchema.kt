/*
 * Top-level request body holding a business unit string and a list of detail request entries,
 * mapped to JSON keys by Gson. The object can also be passed through a Parcel. The string is
 * written directly. The list is written as a presence flag, a count and then each entry's fields
 * inline through PaymentCustomConfigDetailsRequestSchema. RequestSchemaParcelCreator reverses the
 * same steps in the same order.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/****************************************************************************************************
 * PaymentCustomConfigRequestSchema - Main Object of PaymentCustomConfigRequestSchema
 ***************************************************************************************************/
data class PaymentCustomConfigRequestSchema(

    @SerializedName("business_unit")
    private var businessUnit: String? = null,

    @SerializedName("items")
    private var items: ArrayList<PaymentCustomConfigDetailsRequestSchema>? = null

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // writeString accepts null and readString returns it as null, so this field needs no
        // presence flag.
        out.writeString(businessUnit)
        // A null list writes only 0. An empty list writes 1 and then 0, so empty and null stay
        // distinct after reading.
        if (items==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(items!!.size)
            // Entries have no separators between them, so the reader relies on the count and on
            // each entry reading exactly what it wrote.
            for (item in items!!)
                item.writeToParcel(out, i)
        }
    }

    class RequestSchemaParcelCreator : Parcelable.Creator<PaymentCustomConfigRequestSchema> {
        override fun createFromParcel(source: Parcel): PaymentCustomConfigRequestSchema {
            return PaymentCustomConfigRequestSchema(
                source.readString(),
                if (source.readInt()==0) null else {
                    // The count written earlier sizes the list up front and bounds the loop.
                    // Example: 2 means two entries are read back to back.
                    val size = source.readInt()
                    val myList: ArrayList<PaymentCustomConfigDetailsRequestSchema> = ArrayList(size)
                    for (i in 0 until size)
                        myList.add(PaymentCustomConfigDetailsRequestSchema.CREATOR.createFromParcel(source))
                    myList
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentCustomConfigRequestSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCustomConfigRequestSchema> = RequestSchemaParcelCreator()
    }
}
