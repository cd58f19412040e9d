/*
 * Describes a payment mode as a nullable availability flag plus two nullable string lists for
 * pre-order and post-order. It is mapped to JSON by Gson and carried through a Parcel. The Boolean
 * uses a presence int followed by 1 or 0, while the lists rely on Parcel's string-list encoding.
 * ModeSchemaParcelCreator reads these fields back in the same order they are written.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/****************************************************************************************************
 * PaymentCustomConfigModeSchema - Object of PaymentCustomConfigModeSchema
 ***************************************************************************************************/
data class PaymentCustomConfigModeSchema(

    @SerializedName("available")
    private var available: Boolean? = null,

    @SerializedName("pre_order")
    private var preOrder: ArrayList<String?>? = null,

    @SerializedName("post_order")
    private var postOrder: ArrayList<String?>? = null

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {

        // Three cases: null writes 0; true writes 1, 1; false writes 1, 0. This keeps null
        // distinct from false.
        if (available==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (available!!) 1 else 0)
        }

        // writeStringList writes a length of -1 for a null list. createStringArrayList then
        // returns null, so null and empty lists both survive the round trip.
        out.writeStringList(preOrder)
        out.writeStringList(postOrder)
    }

    class ModeSchemaParcelCreator : Parcelable.Creator<PaymentCustomConfigModeSchema> {
        override fun createFromParcel(source: Parcel): PaymentCustomConfigModeSchema {
            return PaymentCustomConfigModeSchema(
                if (source.readInt()==0) null else source.readInt()!=0,
                source.createStringArrayList(),
                source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PaymentCustomConfigModeSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCustomConfigModeSchema> = ModeSchemaParcelCreator()
    }
}
