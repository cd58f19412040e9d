/*
 * Groups a weight object, lists of transport types and payment modes, a region string and a
 * features object, filled by Gson from JSON and sent through Android Parcels. writeToParcel writes
 * weight, transport_type, region, payment_mode and feature in that order, and createFromParcel
 * reads them back in the same order. Each nested object is written inline behind a 0/1 presence
 * flag, while the string lists use the Parcel's own list encoding. equals and hashCode cover all
 * five fields.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SchemeRules(
    @SerializedName("weight")
    private var weight: ArithmeticOperations?,
    @SerializedName("transport_type")
    private var transportType: ArrayList<String>?,
    @SerializedName("region")
    private var region: String?,
    @SerializedName("payment_mode")
    private var paymentMode: ArrayList<String>?,
    @SerializedName("feature")
    private var feature: SchemeRulesFeatures?
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the fields one by one by value. The string lists match only if they hold the same
     * elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchemeRules) return false

        val that = other as SchemeRules?

        if (if (weight != null) weight != that!!.weight else that!!.weight != null)
            return false
        if (if (transportType != null)
                transportType != that.transportType
            else
                that!!.transportType != null
        )
            return false
        if (if (region != null) region != that.region else that!!.region != null)
            return false
        if (if (paymentMode != null)
                paymentMode != that.paymentMode
            else
                that!!.paymentMode != null
        )
            return false
        return if (feature != null) feature == that.feature else that!!.feature == null

    }

    /**
     * Folds the five field hashes in declaration order with multiplier 31, counting null as 0.
     */
    override fun hashCode(): Int {
        var result = if (weight != null) weight!!.hashCode() else 0
        result = 31 * result + if (transportType != null) transportType!!.hashCode() else 0
        result = 31 * result + if (region != null) region!!.hashCode() else 0
        result = 31 * result + if (paymentMode != null) paymentMode!!.hashCode() else 0
        result = 31 * result + if (feature != null) feature!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "SchemeRules(weight=$weight, transportType=$transportType, region=$region, paymentMode=$paymentMode, feature=$feature)"
    }

    /**
     * Writes the fields in constructor order. The two string lists go through writeStringList,
     * which encodes a null list by itself, so unlike the nested objects they carry no presence
     * flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        //weight
        when {
            // Writes 0 when weight is null. Otherwise it writes 1 and then the weight's own record
            // inline, which ArithmeticOperations.CREATOR must read exactly before the transport
            // list that follows.
            weight == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                weight!!.writeToParcel(dest, flags)
            }
        }

        //transport_type
        dest.writeStringList(transportType)
        //region
        dest.writeString(region)
        //payment_mode
        dest.writeStringList(paymentMode)
        //feature
        when {
            // Feature uses the same 0/1 flag as weight. It comes last in the layout, so the reader
            // takes it after region and payment_mode.
            feature == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                feature!!.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SchemeRules> {
        override fun createFromParcel(parcel: Parcel): SchemeRules {

            // Positional and named arguments are mixed here. Each argument is still evaluated in
            // the order written, which matches the order in which the fields were written to the
            // Parcel.
            return SchemeRules(
                //weight
                if (parcel.readInt() == 0) null
                else {
                    ArithmeticOperations.CREATOR.createFromParcel(parcel)
                },
                //transport_type
                transportType = parcel.createStringArrayList(),

                //region
                region = parcel.readString(),
                //payment_mode
                paymentMode = parcel.createStringArrayList(),
                //feature
                if (parcel.readInt() == 0) null
                else {
                    SchemeRulesFeatures.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SchemeRules?> {
            return arrayOfNulls(size)
        }
    }
}
