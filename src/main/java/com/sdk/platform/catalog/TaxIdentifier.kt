/*
 * Holds three optional tax code strings that Gson maps from the hsn_code, hsn_code_id and
 * reporting_hsn JSON keys, and passes them through a Parcel. writeString keeps null, so the parcel
 * layout is just the three strings in declaration order, with no presence flags. The equals and
 * hashCode methods both cover all three fields.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Tax Identifier
 */
public class TaxIdentifier(
    @SerializedName("hsn_code")
    private var hsnCode: String? = null,

    @SerializedName("hsn_code_id")
    private var hsnCodeId: String? = null,

    @SerializedName("reporting_hsn")
    private var reportingHsn: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxIdentifier) return false
        if (hsnCode != other.hsnCode) return false
        if (hsnCodeId != other.hsnCodeId) return false
        if (reportingHsn != other.reportingHsn) return false
        return true
    }

    /**
     * Combines the three string hashes in declaration order with multiplier 31, counting null as
     * 0. If all three are null the result is 0.
     */
    override fun hashCode(): Int {
        var result = hsnCode?.hashCode() ?: 0
        result = 31 * result + (hsnCodeId?.hashCode() ?: 0)
        result = 31 * result + (reportingHsn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaxIdentifier(hsnCode=$hsnCode, hsnCodeId=$hsnCodeId, reportingHsn=$reportingHsn)"
    }

    /**
     * Writes the strings in this order; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(hsnCode)
            writeString(hsnCodeId)
            writeString(reportingHsn)
        }
    }

    public companion object CREATOR : Parcelable.Creator<TaxIdentifier> {
        /**
         * Reads the strings in write order. Swapping any two reads would silently exchange field
         * values, because every field has the same type.
         */
        override fun createFromParcel(parcel: Parcel): TaxIdentifier {
            return with(parcel) {
                val hsnCodeLocal = readString()
                val hsnCodeIdLocal = readString()
                val reportingHsnLocal = readString()
                TaxIdentifier(
                    hsnCodeLocal, hsnCodeIdLocal,
                    reportingHsnLocal
                )
            }
        }

        override fun newArray(size: Int): Array<TaxIdentifier?> {
            return arrayOfNulls(size)
        }
    }
}
