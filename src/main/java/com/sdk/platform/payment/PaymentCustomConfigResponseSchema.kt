/*
 * Top-level response carrying a nullable success flag, a message and a list of
 * PaymentModeCustomConfigSchema items, mapped from JSON keys by Gson. For Parcel transport, the
 * Boolean is written as presence plus value, the message as a nullable string, and the list as a
 * presence flag, a count and each item inline. ResponseSchemaParcelCreator reads the same sequence
 * back, so the field order here must stay in step with it.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/****************************************************************************************************
 * PaymentCustomConfigResponseSchema - Main Object of PaymentCustomConfigResponseSchema
 ***************************************************************************************************/
data class PaymentCustomConfigResponseSchema(

    @SerializedName("success")
    private var success: Boolean? = null,

    @SerializedName("message")
    private var message: String? = null,

    @SerializedName("items")
    private var items: ArrayList<PaymentModeCustomConfigSchema>? = null

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: success true, message null and one item writes 1, 1, the null string, 1, 1 and then
     * the item's fields.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        if (success==null) out.writeInt(0) else {
            out.writeInt(1)
            // Booleans are stored as ints: 1 for true, 0 for false.
            out.writeInt(if (success!!) 1 else 0)
        }

        out.writeString(message)

        // Null writes only 0. A list, even an empty one, writes 1 followed by its size.
        if (items==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(items!!.size)
            for (item in items!!)
                item.writeToParcel(out, i)
        }
    }

    class ResponseSchemaParcelCreator : Parcelable.Creator<PaymentCustomConfigResponseSchema> {
        override fun createFromParcel(source: Parcel): PaymentCustomConfigResponseSchema {
            return PaymentCustomConfigResponseSchema(
                if (source.readInt()==0) null else source.readInt()!=0,
                source.readString(),
                if (source.readInt()==0) null else {
                    // The size read here is the count written by writeToParcel. It presizes the
                    // list and drives the loop that reads items.
                    val size = source.readInt()
                    val myList: ArrayList<PaymentModeCustomConfigSchema> = ArrayList(size)
                    for (i in 0 until size)
                        myList.add(PaymentModeCustomConfigSchema.CREATOR.createFromParcel(source))
                    myList
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentCustomConfigResponseSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCustomConfigResponseSchema> = ResponseSchemaParcelCreator()
    }
}
