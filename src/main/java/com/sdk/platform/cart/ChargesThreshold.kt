/*
 * Holds two nullable decimal amounts, charges and threshold, mapped to JSON keys through Gson
 * annotations and passed between Android components as a Parcelable. It uses the same
 * flag-then-value layout as Charges, but with doubles, so the write order and read order must
 * match field for field.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChargesThreshold(
  @SerializedName("charges")
  var charges: Double? = null,
  @SerializedName("threshold")
  var threshold: Double? = null


):Parcelable {
    class ChargesThresholdParcelCreator : Parcelable.Creator<ChargesThreshold> {
        override fun createFromParcel(parcel: Parcel): ChargesThreshold {
            // A zero flag yields null and skips the value read: charges=2.5 and threshold=null is
            // written as 1,2.5,0 and read back as 2.5, null.
            return ChargesThreshold(
                charges = if(parcel.readInt() == 0) null else parcel.readDouble(),
                threshold = if(parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ChargesThreshold?> {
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
            parcel.writeDouble(charges)
        }
        val threshold = this.threshold
        if (threshold == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(threshold)
        }
    }

    companion object {
        /**
         * JvmField puts CREATOR on the class as a static field rather than behind a companion
         * getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChargesThreshold> = ChargesThresholdParcelCreator()
    }
}
