/*
 * Describes one tax slab with optional cess, rate and threshold Doubles and an optional effective
 * date string, all mapped by Gson from JSON. Each Double is sent through the Parcel as a presence
 * int followed, when present, by the value; the date goes through writeString, which keeps null.
 * The write and read sides share the order cess, effectiveDate, rate, threshold. The equals and
 * hashCode methods cover the same four fields.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Tax Slab
 */
public class TaxSlab(
    @SerializedName("cess")
    private var cess: Double? = null,

    @SerializedName("effective_date")
    private var effectiveDate: String? = null,

    @SerializedName("rate")
    private var rate: Double? = null,

    @SerializedName("threshold")
    private var threshold: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxSlab) return false
        if (cess != other.cess) return false
        if (effectiveDate != other.effectiveDate) return false
        if (rate != other.rate) return false
        if (threshold != other.threshold) return false
        return true
    }

    /**
     * Combines the four field hashes with multiplier 31, counting null as 0, so a slab with every
     * field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = cess?.hashCode() ?: 0
        result = 31 * result + (effectiveDate?.hashCode() ?: 0)
        result = 31 * result + (rate?.hashCode() ?: 0)
        result = 31 * result + (threshold?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaxSlab(cess=$cess, effectiveDate=$effectiveDate," +
                " rate=$rate, threshold=$threshold)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null cess writes only the 0 flag. A cess of 1.5 writes 1 and then the double 1.5.
            if (cess == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(cess!!)
            }
            // The date sits between the cess and rate entries, so the reader must take it in that
            // same position.
            writeString(effectiveDate)
            if (rate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(rate!!)
            }
            if (threshold == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(threshold!!)
            }
        }
    }

    public companion object CREATOR : Parcelable.Creator<TaxSlab> {
        override fun createFromParcel(parcel: Parcel): TaxSlab {
            return with(parcel) {
                // When a flag is 0 no double is read, so the next read is already the following
                // field.
                val cessCond = parcel.readInt()
                val cessLocal: Double? = if (cessCond == 0) null else readDouble()
                val effectiveDateLocal = readString()
                val rateCond = parcel.readInt()
                val rateLocal: Double? = if (rateCond == 0) null else readDouble()
                val thresholdCond = parcel.readInt()
                // threshold is the last entry in the parcel layout.
                val thresholdLocal: Double? = if (thresholdCond == 0) null else readDouble()
                TaxSlab(
                    cessLocal, effectiveDateLocal,
                    rateLocal, thresholdLocal
                )
            }
        }

        override fun newArray(size: Int): Array<TaxSlab?> {
            return arrayOfNulls(size)
        }
    }
}
