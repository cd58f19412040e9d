/*
 * Holds two nullable whole-number amounts, charges and threshold, mapped to JSON keys through Gson
 * annotations and passed between Android components as a Parcelable. writeToParcel stores each
 * field as a presence flag then its value, and the creator reads them back in the same order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Charges (
    @SerializedName("charges") var charges: Int? = null,
    @SerializedName("threshold") var threshold: Int? = null
):Parcelable {
    class ChargesParcelCreator : Parcelable.Creator<Charges> {
        override fun createFromParcel(parcel: Parcel): Charges {
            // Each field reads a flag, then a value only if the flag is nonzero: charges=null,
            // threshold=50 is written 0,1,50 and read back as null, 50.
            return Charges(
                charges = if(parcel.readInt() == 0) null else parcel.readInt(),
                threshold = if(parcel.readInt() == 0) null else  parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Charges?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val charges = this.charges
        if (charges == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(charges)
        }
        val threshold = this.threshold
        if (threshold == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(threshold)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Charges> = ChargesParcelCreator()
    }
}
